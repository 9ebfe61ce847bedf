/*
 * Checks the search path: SearchActivity's on-screen keyboard and its input checks, then
 * SearchResultsActivity's hit list and what a tap on a hit passes on. The results helper stores a
 * term under "searchString", the key SearchActivity writes, and builds the results screen, which
 * reads the term back in onCreate. A tapped hit writes book, chapter and word to the same store
 * that WebDisplayActivity reads, so the chapter opens with the term marked.
 */
package gartatia.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest
{
	private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);

	private ListView results(String term)
	{
		pref.edit().putString("searchString", term).commit();
		return Robolectric.buildActivity(SearchResultsActivity.class).setup().get().findViewById(R.id.listview1);
	}

	@Test
	public void keyboardBuildsTheTermAndSearchStoresItAndOpensResults()
	{
		Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		// Six characters go in, a space among them, then two deletes remove the last two, leaving
		// the four letters from the first four keys.
		for (int id : new int[] {R.id.b_a, R.id.b_n, R.id.b_h, R.id.b_o, R.id.b_space, R.id.b_mm, R.id.b_del, R.id.b_del})
			search.findViewById(id).performClick();
		assertEquals("\u05e9\u05de\u05d9\u05dd", ((EditText)search.findViewById(R.id.SearchBox)).getText().toString());

		search.findViewById(R.id.searchButton).performClick();
		assertEquals("\u05e9\u05de\u05d9\u05dd", pref.getString("searchString", null));
		assertEquals(SearchResultsActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shortOrLatinTermShowsItsErrorAndOpensNothing()
	{
		Activity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		EditText box = search.findViewById(R.id.SearchBox);
		// One term has only two letters; the other has three, but the middle one is a Latin b.
		for (String term : new String[] {"\u05d0\u05d1", "\u05d0b\u05d2"})
		{
			box.setText(term);
			search.findViewById(R.id.searchButton).performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			String message = shadowOf(dialog).getMessage().toString();
			// Only the short term's message mentions 3, so each fault gets its own text.
			assertEquals(term.length() < 3, message.contains("3"));
			assertNull(shadowOf(search).getNextStartedActivity());
			// The button stays disabled while the dialog is up.
			assertFalse(search.findViewById(R.id.searchButton).isClickable());
			if (term.length() < 3)
				dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
			else
				dialog.onBackPressed();
			// Running the queued main-thread work lets the dismissal re-enable the button before
			// the next check.
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(search.findViewById(R.id.searchButton).isClickable());
		}
		// Neither rejected term was stored.
		assertNull(pref.getString("searchString", null));
	}

	@Test
	public void hitsAreListedFromEveryBookAndTapOpensTheChapterMarked()
	{
		ListView list = results("\u05d4\u05e9\u05de\u05d9\u05dd");
		// Sixteen rows; the tap below shows that the last one is book 39, chapter 1.
		assertEquals(16, list.getAdapter().getCount());
		assertEquals(" \u05d1\u05e8\u05d0\u05e9\u05d9\u05ea \u05d0 \u05e4\u05e1\u05d5\u05e7 1", list.getAdapter().getItem(0));
		assertEquals(" \u05e0\u05d7\u05de\u05d9\u05d4 \u05d0 \u05e4\u05e1\u05d5\u05e7 9", list.getAdapter().getItem(15));

		// The tap stores the hit's book and chapter 1-based and the term as word, so
		// WebDisplayActivity marks it.
		list.performItemClick(null, 15, 15);
		assertEquals(39, pref.getInt("book", 0));
		assertEquals(1, pref.getInt("chapter", 0));
		assertEquals("\u05d4\u05e9\u05de\u05d9\u05dd", pref.getString("word", null));
		assertEquals(WebDisplayActivity.class.getName(), shadowOf((Activity)list.getContext()).getNextStartedActivity().getComponent().getClassName());

		assertEquals(2, results("\u05d4\u05dc\u05dc\u05d5").getAdapter().getCount());
		// the term right after its own first letter, in "\u05d4\u05d4\u05dc\u05da" (verse 14)
		ListView after = results("\u05d4\u05dc\u05da");
		// Only one row, from verse 41; the verse 14 occurrence is not listed.
		assertEquals(1, after.getAdapter().getCount());
		assertEquals(" \u05d1\u05e8\u05d0\u05e9\u05d9\u05ea \u05d1 \u05e4\u05e1\u05d5\u05e7 41", after.getAdapter().getItem(0));
	}

	@Test
	public void termFoundNowhereListsOneRowThatOpensNothing()
	{
		ListView list = results("\u05d6\u05d6\u05d6");
		// A term found nowhere gives one placeholder row instead of an empty list.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("\u05d0\u05d9\u05df \u05ea\u05d5\u05e6\u05d0\u05d5\u05ea", list.getAdapter().getItem(0));
		// Tapping the placeholder starts no activity.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf((Activity)list.getContext()).getNextStartedActivity());
	}
}
