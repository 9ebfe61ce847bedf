/*
 * Lists the chapters of the book stored earlier as "book" in the shared "pref" preferences.
 * Tapping a row saves the one-based chapter number, clears "word" and opens WebDisplayActivity. If
 * no book was stored, the default of 1 selects the first book.
 */
package gartatia.application;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ChapterNavigationActivity extends Activity implements AdapterView.OnItemClickListener  
{
	
	@ Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        int i;
        
        setContentView(R.layout.slist);
        
        SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        // The row count is chapterInBook of the stored book, so book 1 reads index 0. The labels
        // are the first entries of CHAPTERS, each prefixed with two spaces.
        String[] ch = new String[ToraCode.chapterInBook[settings.getInt("book",1)-1]];
        for (i=0;i<ToraCode.chapterInBook[settings.getInt("book",1)-1];i++)
        {
        	ch[i] = "  " + ToraCode.CHAPTERS[i];
        }
        
        ListView lw = findViewById(R.id.listview1);
        lw.setAdapter(new FontableAdapter(this, R.layout.fontrow, ch));
        LinearLayout ll = findViewById(R.id.listll);
        ll.setBackgroundResource(R.drawable.papyrus);
        lw.setOnItemClickListener(this);
        lw.setCacheColorHint(Color.TRANSPARENT); // strange workaround for list background image
        
    }
	
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("chapter", position + 1); // selected chapter
        // Clears any search word that a search result left, so it is not carried into a chapter
        // picked by browsing.
        editor.putString("word", ""); // empty word
        editor.commit();
        Intent i = new Intent(this, WebDisplayActivity.class);	
		startActivity(i);
	}  

}
