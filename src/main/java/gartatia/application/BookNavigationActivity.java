/*
 * Shows the book names from ToraCode.BOOKS as a list over a papyrus background. Tapping a row
 * saves that book's one-based number under "book" in the private "pref" preferences and then opens
 * ChapterNavigationActivity, which reads the number back.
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

public class BookNavigationActivity extends Activity implements AdapterView.OnItemClickListener 
{
	
	@ Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.slist);
        
        
        ListView lw = findViewById(R.id.listview1);
        lw.setAdapter(new FontableAdapter(this, R.layout.fontrow, ToraCode.BOOKS));
        lw.setBackgroundResource(R.drawable.papyrus);
        lw.setOnItemClickListener(this);
        lw.setCacheColorHint(Color.TRANSPARENT); // strange workaround for list background image

        
    }


	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Rows are zero-based, so the first row is saved as book 1. ChapterNavigationActivity
        // subtracts 1 again to index chapterInBook.
        editor.putInt("book", position + 1); // selected book
        editor.commit();
        Intent i = new Intent(this, ChapterNavigationActivity.class);	
		startActivity(i);
	}

}
