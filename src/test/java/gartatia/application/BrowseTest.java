/*
 * Drives the browse path under Robolectric: the book list, the chapter list and the chapter page,
 * plus the ToraCode conversions that link list positions to asset names. Each step is checked
 * through the "pref" store that the activities pass values in, and through the activity each tap
 * starts next. chapterPage writes book, chapter and word, then builds WebDisplayActivity and reads
 * back the HTML it handed to the WebView.
 */
package gartatia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest
{
	/**
	 * Same store name and mode the activities open, so values written here are the ones they read.
	 */
	private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

	/**
	 * commit() writes synchronously, so the values are in place before setup() runs onCreate,
	 * which reads them while building the page.
	 */
	private String chapterPage(int book, int chapter, String word)
	{
		pref.edit().putInt("book", book).putInt("chapter", chapter).putString("word", word).commit();
		WebDisplayActivity web = Robolectric.buildActivity(WebDisplayActivity.class).setup().get();
		return shadowOf((WebView)web.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void bookListShowsAllBooksAndTapStoresBookAndOpensChapters()
	{
		Activity books = Robolectric.buildActivity(BookNavigationActivity.class).setup().get();
		ListView list = books.findViewById(R.id.listview1);
		// 39 rows at positions 0 to 38; book 39 is the highest number chapterPage asks for.
		assertEquals(39, list.getAdapter().getCount());

		// Position 28 is stored as book 29, the 1-based number WebDisplayActivity turns into the
		// M029 part of its asset name.
		list.performItemClick(null, 28, 28);
		assertEquals(29, pref.getInt("book", 0));
		assertEquals(ChapterNavigationActivity.class.getName(), shadowOf(books).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chapterListHasTheBooksCountAndTapStoresChapterAndEmptyWord()
	{
		// A non-empty word is stored first so that the assertion below proves the chapter tap
		// clears it.
		pref.edit().putInt("book", 29).putString("word", "\u05d9\u05d4\u05d5\u05d4").commit();
		Activity chapters = Robolectric.buildActivity(ChapterNavigationActivity.class).setup().get();
		ListView list = chapters.findViewById(R.id.listview1);
		assertEquals(150, list.getAdapter().getCount());
		assertEquals("  \u05e7\u05d9\u05d6", list.getAdapter().getItem(116));

		list.performItemClick(null, 116, 116);
		// Position 116 becomes chapter 117, again 1-based.
		assertEquals(117, pref.getInt("chapter", 0));
		assertEquals("", pref.getString("word", null));
		assertEquals(WebDisplayActivity.class.getName(), shadowOf(chapters).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void chapterShowsUnmarkedWithoutWordAndMarkedWithIt()
	{
		String plain = chapterPage(1, 1, "");
		assertTrue(plain.contains("<p>\u05d1\u05e8\u05d0\u05e9\u05d9\u05ea \u05d1\u05e8\u05d0 \u05d0\u05dc\u05d4\u05d9\u05dd"));
		// An empty word skips the replace, so no span appears.
		assertFalse(plain.contains("<span"));

		String marked = chapterPage(1, 1, "\u05d4\u05e9\u05de\u05d9\u05dd");
		// The marked page must equal the plain page with every occurrence wrapped, so marking
		// changes nothing else.
		assertEquals(plain.replace("\u05d4\u05e9\u05de\u05d9\u05dd", "<span style=\"background:yellow\">\u05d4\u05e9\u05de\u05d9\u05dd</span>"), marked);
		assertTrue(marked.contains("\u05d0\u05ea <span style=\"background:yellow\">\u05d4\u05e9\u05de\u05d9\u05dd</span> \u05d5\u05d0\u05ea"));

		// Book 39, chapter 13 maps to M039P013.HTM, and the test expects an empty page for it.
		assertEquals("", chapterPage(39, 13, ""));
	}

	@Test
	public void toraCodeConvertsBetweenNumbersCodesAndNames()
	{
		// Three digits, zero-padded: 7 gives 007, while 150 already has three.
		assertEquals("007", ToraCode.bookIntToCode(7));
		assertEquals("042", ToraCode.bookIntToCode(42));
		assertEquals("150", ToraCode.bookIntToCode(150));
		// The name's 029 and 117 come back as the 0-based 28 and 116, the list positions.
		assertEquals(28, ToraCode.htmlToBookNumber("M029P117.HTM"));
		assertEquals(116, ToraCode.htmlToChapterNumber("M029P117.HTM"));
		assertEquals(" \u05ea\u05d4\u05d9\u05dc\u05d9\u05dd \u05e7\u05d9\u05d6", ToraCode.htmlToBookChapter("M029P117.HTM"));
		// Index 149 is the last of the 150 chapter labels counted above.
		assertEquals("\u05e7\u05e0", ToraCode.CHAPTERS[149]);
		assertEquals("31", ToraCode.reverseIt("13"));
	}
}
