/*
 * Reads and writes the app's SQLite Quran database: verse text, translations, tafsir, asbab,
 * bookmarks and a key-value settings table. It also turns Arabic verse text into HTML with
 * coloured tajwid spans. openDatabase must run first; it opens the database through DatabaseHelper
 * and then runs initDatabase, which creates and seeds the settings table if it is missing. Most
 * query methods share the cursor field and close it before returning, while a few use auxCursor so
 * they can run while cursor is still being read, as searchTranslation does with getSurahName.
 * searchTranslation leaves its hit positions and count in fields that getSearchResults and
 * getResultCount return afterwards.
 */
package com.apps.zayn.hafalquran;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.Html;
import android.text.Spanned;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One instance holds a single database handle and two reusable cursors for its whole life, and
 * every query method goes through that handle.
 */
public class QuranRepository {
    /**
     * Assigned by openDatabase, so openDatabase must have returned true before any query or setter
     * on this class runs.
     */
    SQLiteDatabase database;
    DatabaseHelper dbHelper;
    Context context;
    /**
     * cursor is reused by most queries. auxCursor is used only by getSurahName, getSurahNumber,
     * getTafsirIndexPath and getBookmarkedAyat, which lets getSurahName run inside
     * searchTranslation's loop over cursor without replacing it.
     */
    Cursor cursor, auxCursor;
    /**
     * Number of rows formatted by the last searchTranslation call; it stays 0 until a search runs.
     */
    int resultCount = 0;
    /**
     * One {surah, ayat} pair per hit of the last searchTranslation, in the same order as the
     * Spanned array that call returned.
     */
    int[][] searchResults;

    /**
     * Looks up the name stored for a surah number in table surat and returns an empty string when
     * no row matches.
     */
    public String getSurahName(int number) {
        String surahName = "";
        auxCursor = database.rawQuery("SELECT nama FROM surat WHERE no='" + number + "'", null);
        if (auxCursor.moveToFirst()) surahName = auxCursor.getString(0);
        if (auxCursor != null && !auxCursor.isClosed()) auxCursor.close();
        return surahName;
    }

    /**
     * Reverse of getSurahName: it matches the name exactly and returns the number as text, or an
     * empty string when no row matches.
     */
    public String getSurahNumber(String name) {
        String surahNumber = "";
        auxCursor = database.rawQuery("SELECT no FROM surat WHERE nama=\"" + name + "\"", null);
        if (auxCursor.moveToFirst()) surahNumber = auxCursor.getString(0);
        if (auxCursor != null && !auxCursor.isClosed()) auxCursor.close();
        return surahNumber;
    }

    /**
     * Walks the verse one character at a time, looking up to eight characters ahead (two to nine)
     * and one behind (back), and builds HTML in which recognised sequences are wrapped in font
     * tags, one colour per rule group: #187d1e qalqalah, #0000FF iqlab, #A0522D idgham without
     * ghunnah, #FF0000 ikhfa, #ec03e4 idgham with ghunnah and idgham mimi, #E1870A ghunnah. When a
     * branch emits characters past one, it advances i by that same count so they are not emitted a
     * second time.
     */
    public String colorTajwid(String text, String numberAyat) {
        int i;
        String one = "", three = "", four = "", two = "", five = "";
        String six = "", seven = "", eight = "", nine = "", back = "";
        String tajwid = "";
        for (i = 0; i < text.length(); i++) {
            one = text.substring(i, i + 1);
            // The lookaheads are cleared on every pass, so positions past the end stay empty. They
            // then compare unequal to every literal and add nothing when concatenated, and a
            // branch that pushes i past the end simply ends the loop.
            three = "";
            four = "";
            two = "";
            five = "";
            six = "";
            seven = "";
            eight = "";
            nine = "";
            // Each lookahead is filled only if that position exists; e.g. with length 5 and i = 3,
            // two is text[4] and three to nine stay empty.
            if ((i + 2) <= text.length()) two = text.substring(i + 1, i + 2);
            if ((i + 3) <= text.length()) three = text.substring(i + 2, i + 3);
            if ((i + 4) <= text.length()) four = text.substring(i + 3, i + 4);
            if ((i + 5) <= text.length()) five = text.substring(i + 4, i + 5);
            if ((i + 6) <= text.length()) six = text.substring(i + 5, i + 6);
            if ((i + 7) <= text.length()) seven = text.substring(i + 6, i + 7);
            if ((i + 8) <= text.length()) eight = text.substring(i + 7, i + 8);
            if ((i + 9) <= text.length()) nine = text.substring(i + 8, i + 9);
            // back is not cleared per pass: at i = 0 it keeps its initial empty value, and after
            // that it is always the previous character.
            if (i > 0) back = text.substring(i - 1, i);

            // These five letters start the qalqalah check. The sub-branches colour the letter
            // together with what follows it, pass a letter with U+0651 through uncoloured, or emit
            // the letter plain.
            if (one.equals("\u062f") || one.equals("\u062c") || one.equals("\u0628") || one.equals("\u0637") || one.equals("\u0642")) {
                //Qalqalah
                if (two.equals("\u0652") || (i == text.length() - 2 && text.length() > 6) || (three.equals(" ") && (four.equals("\u06d9") || four.equals("\u06d6") || four.equals("\u06d7") || four.equals("\u06da")))) {
                    // Colours the letter and the next character in three cases: the next character
                    // is U+0652, the letter is second to last in a text longer than six, or a
                    // space and one of four pause marks follow. E.g. length 10, i = 8 colours
                    // text[8..9], and i += 1 plus the loop step ends the loop.
                    tajwid = tajwid + "<font color='#187d1e'>" + one + two + "</font>";
                    i += 1;
                } else if (i == text.length() - 3 && text.length() > 2 && !two.equals("\u0651") && !three.equals("\u0627")) {
                    tajwid = tajwid + "<font color='#187d1e'>" + one + two + three + "</font>";
                    i += 2;
                } else if (two.equals("\u0651")) {
                    // With U+0651 next, the pair is emitted uncoloured and i skips the mark.
                    tajwid = tajwid + one + two;
                    i += 1;
                } else
                    tajwid = tajwid + one;
            } else if (one.equals("\u06e2") && two.equals(" ") && three.equals("\u0628")) {
                //Iqlab
                tajwid = tajwid + "<font color='#0000FF'>" + one + two + three + four + "</font>";
                // Emits four characters, the last one after U+0628; i += 3 plus the loop's own
                // increment moves past all four.
                i += 3;
            } else if (one.equals("\u064b") || one.equals("\u064d") || one.equals("\u064c") || (one.equals("\u0652") && back.equals("\u0646")) || (one.equals("\u06e2") && back.equals("\u0646"))) {
                // tanwin or nun sukun: the letter before it is taken back out of tajwid and put inside the colored span
                String letter = text.substring(i - 1, i);
                // letter and beforeLetter read the one and two characters before the mark, so this
                // branch expects the mark at index 2 or later.
                String beforeLetter = text.substring(i - 2, i - 1);
                // The character before the mark was already appended as plain text. Each coloured
                // branch below removes that last character from tajwid and re-emits it as letter
                // inside the span. When it is U+0651 or U+06E2, the character before it was
                // emitted too, so one is removed here and the branch removes the other.
                if (three.length() > 0) {
                    if (letter.equals("\u0651") || letter.equals("\u06e2")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                        letter = beforeLetter + letter;
                    }
                }
                //Iqlab
                if (two.equals(" ") && three.equals("\u0628")) {
                    // Example: for X, the mark, a space, U+0628, Y, the character X was already
                    // emitted plain, so it is cut off and the span holds X through Y. i += 3 makes
                    // the next pass start after Y.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#0000FF'>" + letter + one + two + three + four + "</font>";
                    i += 3;
                } else if (two.equals("\u0628")) {
                    // Same as above without the space: U+0628 follows the mark directly, so the
                    // span holds one character fewer and i += 2.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#0000FF'>" + letter + one + two + three + "</font>";
                    i += 2;
                } else if (two.equals("\u06e2") && three.equals(" ") && four.equals("\u0628")) {
                    // Variants with U+06E2, with U+06E2 and U+0627, or with a pause mark and a
                    // space before U+0628. Each extra character widens the span by one and i by
                    // one; here four characters after the mark are emitted and i += 4.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#0000FF'>" + letter + one + two + three + four + five + "</font>";
                    i += 4;
                } else if (two.equals("\u06e2") && three.equals("\u0627") && four.equals(" ") && five.equals("\u0628")) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#0000FF'>" + letter + one + two + three + four + five + six + "</font>";
                    i += 5;
                } else if (two.equals(" ") && three.equals("\u06da") && four.equals(" ") && five.equals("\u0628")) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#0000FF'>" + letter + one + two + three + four + five + six + "</font>";
                    i += 5;
                }
                //Idgham Bilaghunnah
                else if (two.equals(" ") && (three.equals("\u0631") || three.equals("\u0644"))) {
                    // After the space and U+0644 or U+0631, the span ends at four at least. It
                    // extends to five when U+0644 has U+0627 at five or when U+0651 is at four or
                    // five, and to six when U+0651 at four is followed by U+0627 at six; i matches
                    // the count each time.
                    if (three.equals("\u0644") && five.equals("\u0627")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    } else if (four.equals("\u0651")) {
                        if (six.equals("\u0627")) {
                            tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                            i += 5;
                        } else {
                            tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + "</font>";
                            i += 4;
                        }
                    } else if (five.equals("\u0651")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    } else {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + "</font>";
                        i += 3;
                    }
                } else if (two.equals("\u0649") && three.equals(" ") && (four.equals("\u0631") || four.equals("\u0644"))) {
                    if ((four.equals("\u0644") && six.equals("\u0627")) || six.equals("\u0651")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    }
                } else if (two.equals(" ") && (three.equals("\u06d6") || three.equals("\u06da")) && four.equals(" ") && (five.equals("\u0631") || five.equals("\u0644"))) {
                    // With a pause mark and a second space before the letter, U+0644 U+0651 with
                    // U+0627 at eight takes the span to eight. It also takes nine, adding 1 to i,
                    // when nine is U+0653, U+064E, U+0650 or U+064F.
                    if (five.equals("\u0644") && six.equals("\u0651") && eight.equals("\u0627")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + seven + eight;
                        if (nine.equals("\u0653") || nine.equals("\u064e") || nine.equals("\u0650") || nine.equals("\u064f")) {
                            tajwid = tajwid + nine;
                            i++;
                        }
                        tajwid = tajwid + "</font>";
                        i += 7;
                    } else if (!(five.equals("\u0644") && (six.equals("\u0651") || seven.equals("\u0627")))) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + seven + "</font>";
                        i += 6;
                    }
                } else if (two.equals("\u0627") && three.equals(" ") && (four.equals("\u0631") || four.equals("\u0644"))) {
                    // With U+0627 before the space, the span grows to seven for U+0644 U+0651 with
                    // U+0627 at seven, to six when U+0651 or a later U+0627 follows, and otherwise
                    // ends at five.
                    if (four.equals("\u0644") && five.equals("\u0651") && seven.equals("\u0627")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + seven + "</font>";
                        i += 6;
                    } else if (four.equals("\u0644") && (five.equals("\u0651") || six.equals("\u0627")))  {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else if (five.equals("\u0651")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else if (two.equals("\u0627") && four.equals("\u0644") && six.equals("\u0651")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else {
                        tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    }
                } else if (two.equals("\u0644") || two.equals("\u0631")) {
                    // When the mark is directly followed by U+0644 or U+0631 with no space, the
                    // span takes that letter and the two characters after it.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#A0522D'>" + letter + one + two + three + four + "</font>";
                    i += 3;
                }
                //Ikhfa
                else if (two.equals(" ") && (three.equals("\u0643") || three.equals("\u062a") || three.equals("\u062b") || three.equals("\u062c") || three.equals("\u062f") || three.equals("\u0630") || three.equals("\u0632") || three.equals("\u0633") || three.equals("\u0634") || three.equals("\u0635") || three.equals("\u0636") || three.equals("\u0637") || three.equals("\u0638") || three.equals("\u0641") || three.equals("\u0642"))) {
                    // The ikhfa branches share one list of fifteen letters. They differ only in
                    // what sits between the mark and that letter (nothing, a space, U+0649 or
                    // U+0627 with a space, or pause marks), and each span ends one character after
                    // the listed letter.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + four + "</font>";
                    i += 3;
                } else if (two.equals("\u0649") && three.equals(" ") && (four.equals("\u0643") || four.equals("\u062a") || four.equals("\u062b") || four.equals("\u062c") || four.equals("\u062f") || four.equals("\u0630") || four.equals("\u0632") || four.equals("\u0633") || four.equals("\u0634") || four.equals("\u0635") || four.equals("\u0636") || four.equals("\u0637") || four.equals("\u0638") || four.equals("\u0641") || four.equals("\u0642"))) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + four +
                            five + "</font>";
                    i += 4;
                } else if (two.equals("\u0627") && three.equals(" ") && (four.equals("\u0643") || four.equals("\u062a") || four.equals("\u062b") || four.equals("\u062c") || four.equals("\u062f") || four.equals("\u0630") || four.equals("\u0632") || four.equals("\u0633") || four.equals("\u0634") || four.equals("\u0635") || four.equals("\u0636") || four.equals("\u0637") || four.equals("\u0638") || four.equals("\u0641") || four.equals("\u0642"))) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + four + five + "</font>";
                    i += 4;
                } else if (two.equals("\u0627") && three.equals(" ") && (four.equals("\u06d9") || four.equals("\u06d6") || four.equals("\u06d7") || four.equals("\u06da")) && five.equals(" ") && (six.equals("\u0643") || six.equals("\u062a") || six.equals("\u062b") || six.equals("\u062c") || six.equals("\u062f") || six.equals("\u0630") || six.equals("\u0632") || six.equals("\u0633") || six.equals("\u0634") || six.equals("\u0635") || six.equals("\u0636") || six.equals("\u0637") || six.equals("\u0638") || six.equals("\u0641") || six.equals("\u0642"))) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + four + five + six + seven + "</font>";
                    i += 6;
                } else if (two.equals(" ") && (three.equals("\u06d6") || three.equals("\u06da") || three.equals("\u06d7")) && four.equals(" ") && (five.equals("\u0643") || five.equals("\u062a") || five.equals("\u062b") || five.equals("\u062c") || five.equals("\u062f") || five.equals("\u0630") || five.equals("\u0632") || five.equals("\u0633") || five.equals("\u0634") || five.equals("\u0635") || five.equals("\u0636") || five.equals("\u0637") || five.equals("\u0638") || five.equals("\u0641") || five.equals("\u0642"))) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + four + five + six + "</font>";
                    i += 5;
                } else if (two.equals("\u0643") || two.equals("\u062a") || two.equals("\u062b") || two.equals("\u062c") || two.equals("\u062f") || two.equals("\u0630") || two.equals("\u0632") || two.equals("\u0633") || two.equals("\u0634") || two.equals("\u0635") || two.equals("\u0636") || two.equals("\u0637") || two.equals("\u0638") || two.equals("\u0641") || two.equals("\u0642")) {
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#FF0000'>" + letter + one + two + three + "</font>";
                    i += 2;
                }
                //Idgham Bighunnah
                else if (two.equals(" ") && (three.equals("\u0648") || three.equals("\u0645") || three.equals("\u064a") || three.equals("\u0646"))) {
                    // The last emitted character is kept when it is U+064E, U+0650 or U+064F. Any
                    // other character is removed and re-emitted inside the span through letter.
                    String last = tajwid.substring(tajwid.length() - 1);
                    if (!last.equals("\u064e") && !last.equals("\u0650") && !last.equals("\u064f")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                    }
                    // The span reaches five when U+0670 U+0653 follows the letter or U+0651 sits
                    // at four or five; otherwise it ends at four.
                    if ((four.equals("\u0670") && five.equals("\u0653")) || four.equals("\u0651") || five.equals("\u0651")) {
                        tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    } else {
                        tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + "</font>";
                        i += 3;
                    }
                } else if (two.equals("\u0649") && three.equals(" ") && (four.equals("\u0648") || four.equals("\u0645") || four.equals("\u064a") || four.equals("\u0646"))) {
                    String last = tajwid.substring(tajwid.length() - 1);
                    if (!last.equals("\u064e") && !last.equals("\u0650") && !last.equals("\u064f")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                    }
                    // With U+0649 before the space the span always runs to five, whatever follows
                    // the letter.
                    tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + "</font>";
                    i += 4;
                } else if (two.equals(" ") && (three.equals("\u06d6") || three.equals("\u06da") || three.equals("\u06d7")) && four.equals(" ") && (five.equals("\u0648") || five.equals("\u0645") || five.equals("\u064a") || five.equals("\u0646"))) {
                    String last = tajwid.substring(tajwid.length() - 1);
                    if (!last.equals("\u064e") && !last.equals("\u0650") && !last.equals("\u064f")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                    }
                    tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + six;
                    // U+0651 right after the letter pulls one more character into the span and
                    // advances i once more, so the character after U+0651 is not left outside the
                    // span.
                    if (six.equals("\u0651")) {
                        i += 1;
                        tajwid = tajwid + seven;
                    }
                    tajwid = tajwid + "</font>";
                    i += 5;
                } else if (two.equals("\u0627") && three.equals(" ") && (four.equals("\u0648") || four.equals("\u0645") || four.equals("\u064a") || four.equals("\u0646"))) {
                    String last = tajwid.substring(tajwid.length() - 1);
                    if (!last.equals("\u064e") && !last.equals("\u0650") && !last.equals("\u064f")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                    }
                    // U+0651 at five or six widens the span from five to six characters.
                    if (five.equals("\u0651") || six.equals("\u0651")) {
                        tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + six + "</font>";
                        i += 5;
                    } else {
                        tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + "</font>";
                        i += 4;
                    }
                } else if (two.equals("\u0627") && three.equals(" ") && (four.equals("\u06d6") || four.equals("\u06da") || four.equals("\u06d7")) && five.equals(" ") && (six.equals("\u0648") || six.equals("\u0645") || six.equals("\u064a") || six.equals("\u0646"))) {
                    String last = tajwid.substring(tajwid.length() - 1);
                    if (!last.equals("\u064e") && !last.equals("\u0650") && !last.equals("\u064f")) {
                        tajwid = tajwid.substring(0, tajwid.length() - 1);
                    }
                    tajwid = tajwid + "<font color='#ec03e4'>" + letter + one + two + three + four + five + six + seven;
                    if (seven.equals("\u0651")) {
                        i += 1;
                        tajwid = tajwid + eight;
                    }
                    tajwid = tajwid + "</font>";
                    i += 6;
                } else if (two.equals("\u0648") || two.equals("\u0645") || two.equals("\u0646")) {
                    // A mark directly followed by U+0648, U+0645 or U+0646 takes that letter and
                    // the next character into the span.
                    tajwid = tajwid.substring(0, tajwid.length() - 1) + "<font color='#ec03e4'>" + letter + one + two + three + "</font>";
                    i += 2;
                } else
                    // No rule matched: a mark taken out above (the second character of letter) is
                    // put back before the tanwin or sukun.
                    tajwid = tajwid + letter.substring(1) + one;

            } else if (one.equals("\u0645") && two.equals("\u0652") && three.equals("\u0628")) {
                //Ikhfa Syafawi
                tajwid = tajwid + "<font color='#FF0000'>" + one + two + three + four + "</font>";
                // Covers U+0645 U+0652 before U+0628, either directly, across a space, or across a
                // space, U+06DA and a space. Each span ends one character after U+0628.
                i += 3;
            } else if (one.equals("\u0645") && two.equals("\u0652") && three.equals(" ") && four.equals("\u0628")) {
                tajwid = tajwid + "<font color='#FF0000'>" + one + two + three + four + five + "</font>";
                i += 4;
            } else if (one.equals("\u0645") && two.equals("\u0652") && three.equals(" ") && four.equals("\u06da") && five.equals(" ") && six.equals("\u0628")) {
                tajwid = tajwid + "<font color='#FF0000'>" + one + two + three + four + five + six + seven + "</font>";
                i += 6;
            } else if (one.equals("\u0645") && two.equals("\u0652") && three.equals("\u0645")) {
                //Idgham Mimi
                if (four.equals("\u0651")) {
                    // U+0645 U+0652 U+0645 with U+0651 at four gives a span through five;
                    // otherwise it runs through four.
                    tajwid = tajwid + "<font color='#ec03e4'>" + one + two + three + four + five + "</font>";
                    i += 4;
                } else {
                    tajwid = tajwid + "<font color='#ec03e4'>" + one + two + three + four + "</font>";
                    i += 3;
                }
            } else if (one.equals("\u0645") && two.equals("\u0652") && three.equals(" ") && four.equals("\u0645")) {
                // Across a space, U+0651 at five or six gives a six-character span and i += 5;
                // without it the span ends at five.
                if (five.equals("\u0651")) {
                    tajwid = tajwid + "<font color='#ec03e4'>" + one + two + three + four + five + six + "</font>";
                    i += 5;
                } else if (six.equals("\u0651")) {
                    tajwid = tajwid + "<font color='#ec03e4'>" + one + two + three + four + five + six + "</font>";
                    i += 5;
                } else {
                    tajwid = tajwid + "<font color='#ec03e4'>" + one + two + three + four + five + "</font>";
                    i += 4;
                }
            } else if ((one.equals("\u0645") || one.equals("\u0646")) && two.equals("\u0651") && !three.equals("\u06e4")) {
                //Ghunnah
                tajwid = tajwid + "<font color='#E1870A'>" + one + two + three + "</font>";
                // U+0645 or U+0646 followed by U+0651 is coloured together with the next
                // character, unless that character is U+06E4.
                i += 2;
            } else
                tajwid = tajwid + one;
        }

        // String.replace works left to right without overlap, so three U+0651 in a row become two,
        // and a pair split by a font tag stays as it is.
        tajwid = tajwid.replace("\u0651\u0651", "\u0651");
        return (tajwid);
    }

    /**
     * Each query closes its own cursor before returning, so only the database handle is left to
     * close here.
     */
    public void closeDatabase() {
        database.close();
    }

    public void updateBookmark(String numberSurah, String numberAyat, String bookmark) {
        // The padded label is reset to '0' in every row before it is written, so assigning it
        // moves it to the new verse instead of marking a second one. '0' is the value
        // getBookmarkedAyat treats as no bookmark.
        if (bookmark.equals("     TERAKHIR BACA     ")) database.execSQL("UPDATE quran SET bookmark='0' WHERE bookmark='     TERAKHIR BACA     '  ");
        // Hyphens become underscores before storage, e.g. 'a-b' is stored as 'a_b'; the update
        // then binds its three values as parameters.
        bookmark = bookmark.replace("-","_");
        database.execSQL("UPDATE quran SET bookmark=? WHERE no_surat=? AND no_ayat=?  ", new Object[]{bookmark, numberSurah, numberAyat});
    }

    /**
     * Stores 'YA' for true and 'TIDAK' for false; isShowTranslation reads back true only for 'YA'.
     */
    public void setShowTranslation(boolean truth) {
        String value = "TIDAK";
        if (truth == true) value = "YA";
        database.execSQL("UPDATE pengaturan SET value='" + value + "' WHERE key='tampilkan_terjemahan' ");
    }

    /**
     * Returns true only when checkDatabase passes, a readable handle is obtained and initDatabase
     * has run.
     */
    public boolean openDatabase(Context con) {
        context = con;
        dbHelper = new DatabaseHelper(context);
        try {
            // An IOException from prepareDatabase is ignored; whether opening goes ahead is
            // decided by checkDatabase alone.
            dbHelper.prepareDatabase();
        } catch (IOException e) {
        }
        if (dbHelper.checkDatabase()) {
            dbHelper.openDatabase();
            try {
                // On SQLiteException the stack trace is printed and false is returned before
                // initDatabase runs.
                database = dbHelper.getReadableDatabase();
            } catch (SQLiteException e) {
                e.printStackTrace();
                return (false);
            }
            // initDatabase queries through database, so it can only run after the handle above is
            // assigned.
            initDatabase();
            return (true);
        } else return (false);
    }

    /**
     * Finds up to 100 verses whose translation column contains term, optionally within one surah,
     * and returns each as highlighted HTML. It also fills searchResults and resultCount for later
     * getSearchResults and getResultCount calls.
     */
    public Spanned[] searchTranslation(int numberSurah, String term, boolean exactSearch) {
        String[] arrTerm = null;
        if (!exactSearch) {
            // A non-exact search turns spaces into SQL wildcards, so 'a b' becomes the pattern
            // '%a%b%' and matches both words in that order with anything between them.
            term = term.replace(" ", "%");
        }
        String kondisi = "";
        // A numberSurah of 0 or less adds no condition, so every surah is searched.
        if (numberSurah > 0) kondisi = " AND no_surat='" + numberSurah + "' ";
        cursor = database.rawQuery("SELECT no_surat,no_ayat,indo FROM quran WHERE indo LIKE ? " + kondisi + " LIMIT 0,100", new String[]{"%" + term + "%"});
        Spanned[] result = new Spanned[cursor.getCount()];
        if (!exactSearch) {
            // The wildcards are turned back into spaces and the term is split into words, and each
            // word is highlighted separately below.
            term = term.replace("%", " ");
            arrTerm = term.split("\\ ");
        }
        // Sized from the same row count as result, which LIMIT caps at 100, so both arrays always
        // have equal length.
        searchResults = new int[cursor.getCount()][2];
        int i = 0;
        String verse;
        while (cursor.moveToNext()) {
            searchResults[i][0] = cursor.getInt(0);
            searchResults[i][1] = cursor.getInt(1);
            verse = cursor.getString(2);
            // getSurahName uses auxCursor, so calling it here does not replace cursor in the
            // middle of the loop.
            String surahName = getSurahName(cursor.getInt(0));
            if (!exactSearch) {
                for (int j = 0; j < arrTerm.length; j++) {
                    // (?i) makes the highlighting ignore case, Pattern.quote keeps regex
                    // characters in the word literal, and Matcher.quoteReplacement keeps dollar
                    // signs and backslashes literal. The inserted text is the word as typed, so a
                    // match's own letter case is replaced by the term's.
                    verse = verse.replaceAll("(?i)" + Pattern.quote(arrTerm[j]), Matcher.quoteReplacement("<font color='yellow'>" + arrTerm[j] + "</font>"));
                }
            } else
                verse = verse.replaceAll("(?i)" + Pattern.quote(term), Matcher.quoteReplacement("<font color='yellow'>" + term + "</font>"));

            String separator = "<hr>";
            // Verses are separated by a horizontal rule, and the last one gets four line breaks
            // instead.
            if (i == (cursor.getCount() - 1)) separator = "<br><br><br><br>";
            result[i] = Html.fromHtml("<font color='yellow'>" + surahName + " : " + cursor.getInt(1) + "</font><br>" + verse + separator);
            i++;
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        // i equals the number of rows read, which matches the lengths of both arrays.
        resultCount = i;
        return (result);
    }

    /**
     * Counts the rows of one surah in quran and returns 0 if the query yields no row.
     */
    public int getAyatCount(String numberSurah) {
        cursor = database.rawQuery("SELECT count(*) FROM quran WHERE no_surat='" + numberSurah + "'  ", null);
        int result = 0;
        if (cursor.moveToNext()) result = cursor.getInt(0);
        cursor.close();
        return (result);
    }

    /**
     * Returns the stored bookmark label for one verse, or an empty string when that verse has no
     * row.
     */
    public String getBookmark(String numberSurah, String numberAyat) {
        String result = "";
        cursor = database.rawQuery("SELECT bookmark FROM quran WHERE no_surat='" + numberSurah + "' AND no_ayat='" + numberAyat + "'  ", null);
        if (cursor.moveToNext()) {
            result = cursor.getString(0);
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    /**
     * Makes sure the settings table exists, then compares one stored verse with a fixed text and
     * rewrites it if they differ.
     */
    public void initDatabase() {
        try {
            // Querying pengaturan throws when the table is absent. The catch then creates the
            // table and seeds five keys: the qori and font-size defaults (0, 24, 16) match the
            // fallbacks in getQoriActive, getQuranFontSize and getTranslationFontSize, and both
            // display switches start as 'YA'.
            cursor = database.rawQuery("SELECT key FROM pengaturan", null);
        } catch (Exception e) {
            database.execSQL("CREATE TABLE pengaturan ( key VARCHAR,  value VARCHAR )  ");
            database.execSQL("INSERT INTO pengaturan VALUES('qori_aktif','0') ");
            database.execSQL("INSERT INTO pengaturan VALUES('tampilkan_terjemahan','YA') ");
            database.execSQL("INSERT INTO pengaturan VALUES('tampilkan_tajwid','YA') ");
            database.execSQL("INSERT INTO pengaturan VALUES('ukuran_huruf_quran','24') ");
            database.execSQL("INSERT INTO pengaturan VALUES('ukuran_huruf_terjemahan','16') ");
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();

        // fix ayat 30 surat 27
        cursor = database.rawQuery("SELECT arab FROM quran WHERE no_surat=27 AND no_ayat=30", null);
        // The row is rewritten only when its stored text differs from the literal, so repeated
        // opens leave it alone; if no row exists, nothing is updated.
        if (cursor.moveToNext()) {
            if (!cursor.getString(0).equals("\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0645\u0650\u0646\u0652 \u0633\u064f\u0644\u064e\u064a\u0652\u0645\u064e\u0627\u0646\u064e \u0648\u064e\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645")) {
                database.execSQL("UPDATE quran SET arab='\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0645\u0650\u0646\u0652 \u0633\u064f\u0644\u064e\u064a\u0652\u0645\u064e\u0627\u0646\u064e \u0648\u064e\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0651\u064e\u0647\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0652\u0645\u064e\u0670\u0646\u0650 \u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645' WHERE no_surat=27 AND no_ayat=30");
            }
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
    }

    /**
     * Same encoding as setShowTranslation, applied to the tampilkan_tajwid key that isShowTajwid
     * reads.
     */
    public void setShowTajwid(boolean truth) {
        String value = "TIDAK";
        if (truth == true) value = "YA";
        database.execSQL("UPDATE pengaturan SET value='" + value + "' WHERE key='tampilkan_tajwid' ");
    }

    /**
     * Returns three strings for one surah, built verse by verse in no_ayat order. [0] is the
     * Arabic text (tajwid HTML when enabled) with '.' after each verse, [1] the numbered
     * translation entries each ending in '---', and [2] the bookmark labels each ending in '---'.
     * The k-th entry of each list therefore refers to the same verse.
     */
    public String[] getSurahVerses(int numberSurah) {
        // Both settings are read before the verse query because isShowTranslation and isShowTajwid
        // reuse and close the shared cursor.
        boolean showTranslation = isShowTranslation();
        boolean showTajwid = isShowTajwid();

        String arabicText = "", indoText = "", bookmarkList = "", asbabun_nuzul = "";
        String[] result = new String[]{"", "", ""};
        cursor = database.rawQuery("SELECT arab,indo,no_ayat,bookmark,asbab,ifnull(extra,'') FROM quran WHERE no_surat='" + numberSurah + "' ORDER BY no_ayat", null);
        while (cursor.moveToNext()) {
            if (showTajwid) arabicText += colorTajwid(cursor.getString(0), cursor.getString(2)) + ".";
            else arabicText += cursor.getString(0) + ".";

            asbabun_nuzul = "";
            // An asbab value longer than five characters adds a blue note to the translation
            // entry; shorter values count as none.
            if (cursor.getString(4).length() > 5) asbabun_nuzul = " <br><font color='blue'>(Lihat Asbabun Nuzul)</font>";
            if (showTranslation) indoText += "<font color='blue'>" + cursor.getString(2) + ".</font> " + cursor.getString(1) + asbabun_nuzul + "---";
            else indoText += "<font color='blue'>" + cursor.getString(2) + ".</font> ---";
            bookmarkList += cursor.getString(3) + "---";
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        result[0] = arabicText;
        result[1] = indoText;
        result[2] = bookmarkList;
        return (result);
    }

    /**
     * Scans every row of the surah in query order and returns the first asbab text that covers
     * numberAyat, or an empty string.
     */
    public String getAsbabunNuzul(String numberSurah, String numberAyat) {
        String asbab = "";
        cursor = database.rawQuery("SELECT asbab,ifnull(extra,''),no_ayat FROM quran WHERE no_surat='" + numberSurah + "' ", null);
        while (cursor.moveToNext()) {
            String extra = cursor.getString(1);
            String ayat = cursor.getString(2);
            // An extra value containing '-' is read as a range before any '/', e.g. extra '3-5/x'
            // with numberAyat '4' gives awal 3 and akhir 5, so the text is returned under the
            // heading for verses 3-5. Such a row is matched only by its range, never by its own
            // no_ayat.
            if (extra.contains("-")) {
                String[] parts = extra.split("/");
                String[] range = parts[0].split("-");
                if (range.length > 1) {
                    // Integer.valueOf needs both range ends and numberAyat to be plain integer
                    // text; otherwise it throws NumberFormatException.
                    int awal = Integer.valueOf(range[0]);
                    int akhir = Integer.valueOf(range[1]);
                    if ((Integer.valueOf(numberAyat) >= awal) && (Integer.valueOf(numberAyat) <= akhir)) {
                        asbab = "<b>Asbabun Nuzul Ayat " + awal + "-" + akhir + "</b><br>" + cursor.getString(0);
                        break;
                    }
                }
            } else {
                // Rows without a range match by exact text equality of numberAyat and no_ayat, so
                // '07' does not match '7'.
                if (numberAyat.equals(ayat)) {
                    asbab = cursor.getString(0);
                    break;
                } else asbab = "";
            }

        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (asbab);
    }

    public void setTranslationFontSize(int size) {
        database.execSQL("UPDATE pengaturan SET value='" + size + "' WHERE key='ukuran_huruf_terjemahan' ");
    }

    /**
     * Builds one display line per surah and zero-pads the number to three digits: '7' becomes
     * '007. Surah ' plus the name, and '12' becomes '012. Surah ' plus the name.
     */
    public String[] getSurahList() {
        cursor = database.rawQuery("SELECT no,nama FROM surat", null);
        // Has one slot more than the row count; that last slot is filled with ' . ' after the
        // loop.
        String[] result = new String[cursor.getCount() + 1];
        String xxx;
        int i = 0;
        while (cursor.moveToNext()) {
            xxx = cursor.getString(0) + ". Surah " + cursor.getString(1);
            if (cursor.getString(0).length() == 1)
                xxx = "00" + xxx;
            else if (cursor.getString(0).length() == 2)
                xxx = "0" + xxx;
            result[i] = xxx;
            i++;
        }
        result[i] = " . ";
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    /**
     * Returns the path of the first index row for the surah whose awal-to-akhir range includes
     * numberAyat, both ends inclusive, or an empty string.
     */
    public String getTafsirIndexPath(String numberSurah, String numberAyat) {
        String path = "";
        auxCursor = database.rawQuery("SELECT path FROM indeks_ibnu_katsir WHERE surat='" + numberSurah + "' AND awal<=" + numberAyat + " AND akhir>=" + numberAyat + "  ", null);
        if (auxCursor.moveToNext()) path = auxCursor.getString(0);
        if (auxCursor != null && !auxCursor.isClosed()) auxCursor.close();
        return (path);
    }

    public void setQuranFontSize(int size) {
        database.execSQL("UPDATE pengaturan SET value='" + size + "' WHERE key='ukuran_huruf_quran' ");
    }

    /**
     * Each entry is 'surah:ayat:label' for rows whose bookmark is not '0', ordered by label and
     * then by position, e.g. '2:255:label'.
     */
    public String[] getBookmarkedAyat() {
        auxCursor = database.rawQuery("SELECT no_surat,no_ayat,bookmark FROM quran WHERE bookmark!='0' ORDER BY bookmark,no_surat,no_ayat", null);
        String[] result = new String[auxCursor.getCount()];
        int i = 0;
        while (auxCursor.moveToNext()) {
            result[i] = auxCursor.getString(0) + ":" + auxCursor.getString(1) + ":" + auxCursor.getString(2);
            i++;
        }
        if (auxCursor != null && !auxCursor.isClosed()) auxCursor.close();
        return (result);
    }

    /**
     * Stays 0 until searchTranslation has run.
     */
    public int getResultCount() {
        return (resultCount);
    }

    public String getTafsir(String numberSurah, String numberAyat) {
        String result = "";
        cursor = database.rawQuery("SELECT tafsir FROM quran WHERE no_surat='" + numberSurah + "' AND no_ayat='" + numberAyat + "'  ", null);
        if (cursor.moveToNext()) result = cursor.getString(0);
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    /**
     * Stores the number as text under qori_aktif, and getQoriActive reads it back with getInt.
     */
    public void setQoriActive(int qori_number) {
        database.execSQL("UPDATE pengaturan SET value='" + qori_number + "' WHERE key='qori_aktif' ");
    }

    public String getArabicText(String numberSurah, String numberAyat) {
        String result = "";
        cursor = database.rawQuery("SELECT arab FROM quran WHERE no_surat='" + numberSurah + "' AND no_ayat='" + numberAyat + "'  ", null);
        if (cursor.moveToNext()) result = cursor.getString(0);
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    /**
     * Returns the field itself, which is null before the first search and is replaced by each new
     * search.
     */
    public int[][] getSearchResults() {
        return (searchResults);
    }

    public String getTranslation(String numberSurah, String numberAyat) {
        String result = "";
        cursor = database.rawQuery("SELECT indo FROM quran WHERE no_surat='" + numberSurah + "' AND no_ayat='" + numberAyat + "'  ", null);
        if (cursor.moveToNext()) result = cursor.getString(0);
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    /**
     * A missing key, or any value other than 'YA', gives false.
     */
    public boolean isShowTranslation() {
        boolean result = false;
        cursor = database.rawQuery("SELECT value FROM pengaturan WHERE key='tampilkan_terjemahan'  ", null);
        if (cursor.moveToNext()) if (cursor.getString(0).equals("YA")) result = true;
        cursor.close();
        return (result);
    }

    /**
     * Any exception, such as a missing quran_per_kata table, yields an empty string. On success
     * the Arabic and translation columns are joined with '====='.
     */
    public String getWordByWord(String numberSurah, String numberAyat) {
        String result = "";
        try {
            cursor = database.rawQuery("SELECT arab,indo FROM quran_per_kata WHERE no_surat='" + numberSurah + "' AND no_ayat='" + numberAyat + "'  ", null);
            if (cursor.moveToNext()) {
                result = cursor.getString(0) + "=====" + cursor.getString(1);
            }
        } catch (Exception e) {
        }
        if (cursor != null && !cursor.isClosed()) cursor.close();
        return (result);
    }

    public boolean isShowTajwid() {
        boolean result = false;
        cursor = database.rawQuery("SELECT value FROM pengaturan WHERE key='tampilkan_tajwid'  ", null);
        if (cursor.moveToNext()) if (cursor.getString(0).equals("YA")) result = true;
        cursor.close();
        return (result);
    }

    /**
     * Falls back to 16 when the key is missing; getInt reads the stored text value as a number.
     */
    public int getTranslationFontSize() {
        int result = 16;
        cursor = database.rawQuery("SELECT value FROM pengaturan WHERE key='ukuran_huruf_terjemahan'  ", null);
        if (cursor.moveToNext()) result = cursor.getInt(0);
        cursor.close();
        return (result);
    }

    /**
     * Falls back to 24, the same value initDatabase seeds for this key.
     */
    public int getQuranFontSize() {
        int result = 24;
        cursor = database.rawQuery("SELECT value FROM pengaturan WHERE key='ukuran_huruf_quran'  ", null);
        if (cursor.moveToNext()) result = cursor.getInt(0);
        cursor.close();
        return (result);
    }

    /**
     * Falls back to 0, the same value initDatabase seeds for qori_aktif.
     */
    public int getQoriActive() {
        int result = 0;
        cursor = database.rawQuery("SELECT value FROM pengaturan WHERE key='qori_aktif'  ", null);
        if (cursor.moveToNext()) result = cursor.getInt(0);
        cursor.close();
        return (result);
    }

}
