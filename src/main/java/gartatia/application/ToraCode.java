/*
 * Maps numbers to codes and display strings for a 39-entry book list and its chapter labels. Book
 * numbers become three-digit codes. File names are read as fixed-position codes, and each parsed
 * value minus one indexes BOOKS or CHAPTERS. chapterInBook gives each book's chapter count at the
 * same zero-based index. All members are static, so callers need no instance and share the one
 * mutable chapterInBook array.
 */
package gartatia.application;

	public class ToraCode {
		/**
		 * Equals the number of entries in BOOKS and in chapterInBook.
		 */
		public static final int TORAMAXBOOK = 39;
		/**
		 * Indexed by chapter number minus one, so code "001" selects the first entry.
		 */
		public static final String[] CHAPTERS = 
			{"\u05d0","\u05d1","\u05d2","\u05d3","\u05d4","\u05d5","\u05d6","\u05d7","\u05d8","\u05d9","\u05d9\u05d0","\u05d9\u05d1","\u05d9\u05d2","\u05d9\u05d3","\u05d8\u05d5","\u05d8\u05d6","\u05d9\u05d6","\u05d9\u05d7","\u05d9\u05d8","\u05db","\u05db\u05d0","\u05db\u05d1","\u05db\u05d2","\u05db\u05d3","\u05db\u05d4","\u05db\u05d5","\u05db\u05d6","\u05db\u05d7","\u05db\u05d8","\u05dc","\u05dc\u05d0","\u05dc\u05d1","\u05dc\u05d2","\u05dc\u05d3","\u05dc\u05d4","\u05dc\u05d5","\u05dc\u05d6","\u05dc\u05d7","\u05dc\u05d8","\u05de","\u05de\u05d0","\u05de\u05d1","\u05de\u05d2","\u05de\u05d3","\u05de\u05d4","\u05de\u05d5","\u05de\u05d6","\u05de\u05d7","\u05de\u05d8","\u05e0","\u05e0\u05d0","\u05e0\u05d1","\u05e0\u05d2","\u05e0\u05d3","\u05e0\u05d4","\u05e0\u05d5","\u05e0\u05d6","\u05e0\u05d7","\u05e0\u05d8","\u05e1","\u05e1\u05d0","\u05e1\u05d1","\u05e1\u05d2","\u05e1\u05d3","\u05e1\u05d4","\u05e1\u05d5","\u05e1\u05d6","\u05e1\u05d7","\u05e1\u05d8","\u05e2","\u05e2\u05d0","\u05e2\u05d1","\u05e2\u05d2","\u05e2\u05d3","\u05e2\u05d4","\u05e2\u05d5","\u05e2\u05d6","\u05e2\u05d7","\u05e2\u05d8","\u05e4","\u05e4\u05d0","\u05e4\u05d1","\u05e4\u05d2","\u05e4\u05d3","\u05e4\u05d4","\u05e4\u05d5","\u05e4\u05d6","\u05e4\u05d7","\u05e4\u05d8","\u05e6","\u05e6\u05d0","\u05e6\u05d1","\u05e6\u05d2","\u05e6\u05d3","\u05e6\u05d4","\u05e6\u05d5","\u05e6\u05d6","\u05e6\u05d7","\u05e6\u05d8","\u05e7","\u05e7\u05d0","\u05e7\u05d1","\u05e7\u05d2","\u05e7\u05d3","\u05e7\u05d4","\u05e7\u05d5","\u05e7\u05d6","\u05e7\u05d7","\u05e7\u05d8","\u05e7\u05d9","\u05e7\u05d9\u05d0","\u05e7\u05d9\u05d1","\u05e7\u05d9\u05d2","\u05e7\u05d9\u05d3","\u05e7\u05d8\u05d5","\u05e7\u05d8\u05d6","\u05e7\u05d9\u05d6","\u05e7\u05d9\u05d7","\u05e7\u05d9\u05d8","\u05e7\u05db","\u05e7\u05db\u05d0","\u05e7\u05db\u05d1","\u05e7\u05db\u05d2","\u05e7\u05db\u05d3","\u05e7\u05db\u05d4","\u05e7\u05db\u05d5","\u05e7\u05db\u05d6","\u05e7\u05db\u05d7","\u05e7\u05db\u05d8","\u05e7\u05dc","\u05e7\u05dc\u05d0","\u05e7\u05dc\u05d1","\u05e7\u05dc\u05d2","\u05e7\u05dc\u05d3","\u05e7\u05dc\u05d4","\u05e7\u05dc\u05d5","\u05e7\u05dc\u05d6","\u05e7\u05dc\u05d7","\u05e7\u05dc\u05d8","\u05e7\u05de","\u05e7\u05de\u05d0","\u05e7\u05de\u05d1","\u05e7\u05de\u05d2","\u05e7\u05de\u05d3","\u05e7\u05de\u05d4","\u05e7\u05de\u05d5","\u05e7\u05de\u05d6","\u05e7\u05de\u05d7","\u05e7\u05de\u05d8","\u05e7\u05e0"};
	
		/**
		 * Indexed by book number minus one, so code "001" selects the first entry; each entry
		 * starts with a space.
		 */
		public static final String[] BOOKS = {" \u05d1\u05e8\u05d0\u05e9\u05d9\u05ea"," \u05e9\u05de\u05d5\u05ea"," \u05d5\u05d9\u05e7\u05e8\u05d0"," \u05d1\u05de\u05d3\u05d1\u05e8"," \u05d3\u05d1\u05e8\u05d9\u05dd"," \u05d9\u05d4\u05d5\u05e9\u05e2"," \u05e9\u05d5\u05e4\u05d8\u05d9\u05dd"," \u05e9\u05de\u05d5\u05d0\u05dc \u05d0"," \u05e9\u05de\u05d5\u05d0\u05dc \u05d1"," \u05de\u05dc\u05db\u05d9\u05dd \u05d0 "," \u05de\u05dc\u05db\u05d9\u05dd \u05d1 "," \u05d9\u05e9\u05e2\u05d9\u05d4\u05d5"," \u05d9\u05e8\u05de\u05d9\u05d4\u05d5"," \u05d9\u05d7\u05d6\u05e7\u05d0\u05dc"," \u05d4\u05d5\u05e9\u05e2"," \u05d9\u05d5\u05d0\u05dc"," \u05e2\u05de\u05d5\u05e1"," \u05e2\u05d5\u05d1\u05d3\u05d9\u05d4"," \u05d9\u05d5\u05e0\u05d4"," \u05de\u05d9\u05db\u05d4"," \u05e0\u05d7\u05d5\u05dd"," \u05d7\u05d1\u05e7\u05d5\u05e7"," \u05e6\u05e4\u05e0\u05d9\u05d4"," \u05d7\u05d2\u05d9"," \u05d6\u05db\u05e8\u05d9\u05d4"," \u05de\u05dc\u05d0\u05db\u05d9"," \u05d3\u05d1\u05e8\u05d9 \u05d4\u05d9\u05de\u05d9\u05dd \u05d0"," \u05d3\u05d1\u05e8\u05d9 \u05d4\u05d9\u05de\u05d9\u05dd \u05d1"," \u05ea\u05d4\u05d9\u05dc\u05d9\u05dd"," \u05d0\u05d9\u05d5\u05d1"," \u05de\u05e9\u05dc\u05d9"," \u05e8\u05d5\u05ea"," \u05e9\u05d9\u05e8 \u05d4\u05e9\u05d9\u05e8\u05d9\u05dd"," \u05e7\u05d5\u05d4\u05dc\u05ea"," \u05d0\u05d9\u05db\u05d4"," \u05d0\u05e1\u05ea\u05e8"," \u05d3\u05e0\u05d9\u05d0\u05dc"," \u05e2\u05d6\u05e8\u05d0"," \u05e0\u05d7\u05de\u05d9\u05d4"};
	
		/**
		 * Chapter count per book, in the same order as BOOKS, with 150 as the largest value. It is
		 * not final, so any caller can overwrite entries and every other reader sees the change.
		 */
		public static int[] chapterInBook = {50,40,27,36,34,24,21,31,24,22,25,66,52,48,14,4,9,1,4,7,3,3,3,2,14,3,29,36,150,42,31,4,8,12,5,10,12,10,13};
		
		/**
		 * Left-pads with zeros to at least three digits: 7 gives "007", 42 gives "042" and 150
		 * gives "150". Four-digit numbers stay unpadded, so the result is longer than three chars.
		 */
		public static String bookIntToCode(int bookNumber){
			return (bookNumber < 10) ? ("00" + bookNumber) : 
				(bookNumber >= 10 && bookNumber < 100) ? ("0" + bookNumber) :
					(bookNumber >= 100) ? ("" + bookNumber) :
						null;
		}
		
		/**
		 * Builds the result one char at a time from the last index down to zero; an empty source
		 * gives an empty string.
		 */
		public static String reverseIt(String source) {
		     int len = source.length();
		     StringBuffer dest = new StringBuffer(len);
		     for (int i = (len - 1); i >= 0; i--){
		         dest.append(source.charAt(i));
		     }
		     return dest.toString();
		}

		// File names carry the book code at positions 1-3 and the chapter code at positions 5-7
		public static String htmlToBookChapter(String filename){
			// A name shorter than eight chars throws StringIndexOutOfBoundsException here or on
			// the next line; the chars at index 0 and 4 are never read.
			String book = filename.substring(1,4);
			String chapter = filename.substring(5,8);
			// For a name such as "b002_015", "002" picks BOOKS[1] and "015" picks CHAPTERS[14],
			// and the two are joined by one space.
			return bookCodeToName(book) + " " + chapterCodeToName(chapter);
		}
		
		public static int htmlToBookNumber(String filename){
			String book = filename.substring(1,4);
			// Returns a zero-based index, so "002" gives 1; non-digit text throws
			// NumberFormatException.
			return Integer.valueOf(book) - 1;
		}
		
		public static int htmlToChapterNumber(String filename){
			String chapter = filename.substring(5,8);
			// Uses the same minus-one offset as htmlToBookNumber but on chars 5 to 7: "015" gives
			// 14.
			return Integer.valueOf(chapter) - 1;
		}

		public static String bookCodeToName(String book){
			// Integer.valueOf reads leading zeros as decimal. Code "000" gives index -1 and throws
			// ArrayIndexOutOfBoundsException, as does any code past the array length.
			return BOOKS[Integer.valueOf(book)-1];
		}
		
		public static String chapterCodeToName(String chapter){
			// Same lookup as bookCodeToName but against CHAPTERS, so "001" returns the first
			// chapter label.
			return CHAPTERS[Integer.valueOf(chapter)-1];
		}

	}
