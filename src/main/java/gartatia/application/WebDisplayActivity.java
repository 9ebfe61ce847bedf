package gartatia.application;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the stored chapter, with each occurrence of the stored word marked.
 */
public class WebDisplayActivity extends Activity
{
	
	@ Override
    public void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.web);
        
        SharedPreferences settings = getSharedPreferences("pref", MODE_PRIVATE);
        // "book" and "chapter" are stored 1-based, as the asset names count them.
        String filename = "M" + ToraCode.bookIntToCode(settings.getInt("book",1)) + "P" + ToraCode.bookIntToCode(settings.getInt("chapter",1)) + ".HTM";
        String word = settings.getString("word","");
        String page = "";
		try 
		{
			InputStream is = getAssets().open("web/" + filename);
		    byte[] buffer = new byte[is.available()];
		    is.read(buffer);
		    is.close();
		    // the asset files are encoded in ISO-8859-8
		    page = new String(buffer, "iso-8859-8");
		} catch (IOException e) {}	// a chapter that is not shipped shows an empty page
		if (word.length() > 0)
			page = page.replace(word, "<span style=\"background:yellow\">" + word + "</span>");
		
        WebView wv = findViewById(R.id.webview);
        wv.loadDataWithBaseURL("file:///android_asset/web/", page, "text/html", "utf-8", null);
    }

}
