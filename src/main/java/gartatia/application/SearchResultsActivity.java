/*
 * Scans each chapter page in the web assets for the term saved by SearchActivity and lists one row
 * per hit, giving book, chapter and verse. results holds the row texts, and files holds the page
 * name of each hit at the same index. That way a tapped row's place in results finds its page. A
 * tap stores the book, chapter and search word in "pref" and opens WebDisplayActivity.
 */
package gartatia.application;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class SearchResultsActivity extends Activity implements AdapterView.OnItemClickListener
 
{
	private ArrayList<String> results;
	private ArrayList<String> files;
	public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        results = new ArrayList<String>();
        files = new ArrayList<String>();
        SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        String searchString = settings.getString("searchString","none");
        // Page names are built as "M" + book code + "P" + chapter code + ".HTM", with books
        // counted from 1 and chapters from 0 up to chapterInBook.
        for (int i=0;i<ToraCode.TORAMAXBOOK;i++)	// books
        	for (int j=0;j<=ToraCode.chapterInBook[i];j++)	// chapters
                stringInFile(searchString ,"M" + ToraCode.bookIntToCode(i + 1)+"P"+ToraCode.bookIntToCode(j)+".HTM");
        // placeholder entry when nothing was found
        if (results.size() == 0)
        	results.add("\u05d0\u05d9\u05df \u05ea\u05d5\u05e6\u05d0\u05d5\u05ea");

        String[] wordList = new String[results.size()];
        for (int i=0;i<results.size();i++)
        	wordList[i] = results.get(i);
        setContentView(R.layout.slist);
        
        ListView lw = findViewById(R.id.listview1);
        lw.setAdapter(new FontableAdapter(this, R.layout.fontrow, wordList)); 
        lw.setBackgroundResource(R.drawable.papyrus);
        lw.setTextFilterEnabled(true);
        lw.setOnItemClickListener(this);
        lw.setCacheColorHint(Color.TRANSPARENT); // strange workaround for list background image
        
    }
	
	
	/**
	 * Reads the whole page and walks it byte by byte with two matchers at once. One counts "<p>"
	 * tags as verse numbers, and the other finds the term. Each complete match adds a result for
	 * the current verse. Returns false when the encoding is unavailable or the page cannot be
	 * read, and true otherwise.
	 */
	private boolean stringInFile(String sString, String filename)
	{
		int pasuk = 0;
		String pasukStr = "<p>";
		int pasukIndex = 0;
		int searchIndex = 0;
        byte searchStr[];
		byte pStr[];
		try
		{
			// the asset files are encoded in ISO-8859-8
			searchStr = sString.getBytes("iso-8859-8");
			pStr = pasukStr.getBytes("iso-8859-8");
		} catch (UnsupportedEncodingException e) {return false;	}
		try 
		{
			InputStream is = getAssets().open("web/" + filename);
		    int size = is.available();
		    byte[] buffer = new byte[size];
		    is.read(buffer);
		    is.close();
		    for (int i=0;i<buffer.length;i++)
		    {
		    	if (pStr[pasukIndex] == buffer[i])
		    	{
		    		pasukIndex++;
		    		if (pasukIndex >= pStr.length)
		    		{
		    			pasukIndex = 0;
		    			pasuk++;
		    		}
		    	}
		    	else
		    		pasukIndex = 0;
		    		
		    	if (searchStr[searchIndex] == buffer[i])
		    	{
		    		searchIndex++;
		    		if (searchIndex >= searchStr.length)
		    		{
		    			searchIndex = 0;
		    			// Hits before the first "<p>" tag, such as in the page header, have verse
		    			// 0 and are skipped.
		    			if (pasuk != 0)
		    			{
		    				// The verse number goes through reverseIt before it is joined to the
		    				// row text.
		    				results.add(ToraCode.htmlToBookChapter(filename) + " \u05e4\u05e1\u05d5\u05e7 " + ToraCode.reverseIt("" + pasuk));
		    				files.add(filename);
		    			}
		    		}
		    	}
		    	else
		    	{
		    		// Keep the longest end of the failed try, this byte included, that starts the
		    		// term, so a hit that begins inside the failed try is still found.
		    		int len = searchIndex;
		    		searchIndex = 0;
		    		for (; len > 0 && searchIndex == 0; len--)
		    		{
		    			int k = 0;
		    			// Example: the term "aab" in the text "aaab". At index 2 the byte 'a'
		    			// fails against 'b' with two bytes matched. The window "aa" that ends
		    			// there equals the start of the term, so matching resumes at 2, and the
		    			// next byte 'b' completes the hit.
		    			while (k < len && searchStr[k] == buffer[i - len + 1 + k])
		    				k++;
		    			if (k == len)
		    				searchIndex = len;
		    		}
		    	}
		    }
		    
		} catch (IOException e) {return false;	} 
		return true;

	}


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// With no hits, only the placeholder row exists and files is empty, so taps are ignored.
		if (files.size() == 0)
			return;
		position = results.indexOf(parent.getItemAtPosition(position)); // the row's place before any text filter
		SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The zero-based numbers decoded from the page name are stored plus one, matching the
        // one-based values the navigation screens save.
        editor.putInt("book", ToraCode.htmlToBookNumber(files.get(position)) + 1); // selected book
        editor.putInt("chapter", ToraCode.htmlToChapterNumber(files.get(position)) + 1); // selected chapter
        editor.putString("word", settings.getString("searchString","none")); // the searched word
        editor.commit();
        Intent i = new Intent(this, WebDisplayActivity.class);	
		startActivity(i);
		
	}
}
