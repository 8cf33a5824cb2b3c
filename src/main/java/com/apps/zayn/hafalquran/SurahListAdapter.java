/*
 * Supplies the rows of a ListView from an array of strings and draws each row in one of two
 * shapes, chosen by the array's length. With more than 40 entries, getView treats each entry as a
 * surah. It strips a "Surah " prefix for the main text and fills the other two text views from
 * fixed Arabic and Indonesian tables indexed by list position. With 40 or fewer entries, each
 * entry is read as a numbered line. The text after ". " becomes the detail, extended with a surah
 * name and verse number for that index, and the main text becomes a "Juz" label. Every lookup
 * assumes the array the caller passes is in the same order as these tables, so reordering the
 * array would pair entries with the wrong table rows.
 */
package com.apps.zayn.hafalquran;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * An ArrayAdapter subclass whose only override is getView. Count and item lookup come from
 * ArrayAdapter over the same array that is also kept in surahs.
 */
public class SurahListAdapter extends ArrayAdapter<String> {
    /**
     * The hosting Activity, used here only to obtain its LayoutInflater when each row is built.
     */
    private Activity activity;
    /**
     * The backing entries. getView reads the array's length to choose between surah and juz
     * display, and reads the entry at each position for the row text.
     */
    private String[] surahs;
    /**
     * Overwritten with the row index on every getView call, so after scrolling it holds the last
     * row built, not any selection made by the user.
     */
    private int position;

    /**
     * The array must be non-null and ordered as the tables in getView expect, with index 0 being
     * the first surah or the first juz.
     */
    public SurahListAdapter(Activity activity, String[] surahs) {
        // ArrayAdapter keeps this layout as its own row and drop-down resource. getView is
        // overridden and inflates custom_list_main instead, so this resource only matters for
        // ArrayAdapter methods not overridden here, such as the drop-down view.
        super(activity, R.layout.custom_list, surahs);
        this.activity = activity;
        this.surahs = surahs;
    }



    /**
     * Builds the row for one position. The surah tables cover indexes 0 to 113 and the juz
     * suffixes cover 0 to 29, so any later position gets empty Arabic or detail text rather than
     * an error. A position past the end of the array would still throw on surahs[position].
     */
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // The Activity's inflater carries the Activity's theme, so the row is styled like the
        // screen that hosts the list.
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call and the passed-in view is never reused, so no text
        // from an earlier position can linger in a recycled row. With a null parent the attach
        // flag has no effect, and the layout params on the XML root are not applied; the ListView
        // supplies its own.
        View listviewItem = inflater.inflate(R.layout.custom_list_main, null, true);

        this.position = position;

        // All three text views are filled in both branches. A surah row gets its name, Arabic name
        // and detail; a juz row gets a Juz label, empty text and detail.
        TextView surat = (TextView) listviewItem.findViewById(R.id.surat);
        TextView surat_arab = (TextView) listviewItem.findViewById(R.id.surat_arab);
        TextView surat_detail = (TextView) listviewItem.findViewById(R.id.surat_detail);

        // More than 40 entries means the surah list; otherwise the list of juz
        if (surahs.length>40) {

                // Only the literal "Surah " with its trailing space is removed, wherever it
                // occurs. An entry such as "Surah Yasin" shows as "Yasin", and an entry without
                // that text is shown unchanged.
                surat.setText(surahs[position].replace("Surah ",""));

                // Stays empty when position is above 113, so the Arabic view is set to an empty
                // string rather than keeping whatever text the layout defines.
                String arab="";
                // One branch per surah in list order, 114 in all, indexed 0 to 113. Some names are
                // written as Unicode escapes rather than literal characters, which yields an
                // ordinary String at run time just the same.
                if(position==0) arab= "الفاتحة";
                else if(position==1) arab= "البقرة";
                else if(position==2) arab= "آل عمران";
                else if(position==3) arab= "النّساء";
                else if(position==4) arab= "المآئدة";
                else if(position==5) arab= "الانعام";
                else if(position==6) arab= "الأعراف";
                else if(position==7) arab= "الأنفال";
                else if(position==8) arab= "\u0627\u0644\u062a\u0648\u0628\u0629\u200e\u200e";
                else if(position==9) arab= "\u064a\u0646\u0648\u0633";
                else if(position==10) arab= "هود";
                else if(position==11) arab= "يسوف";
                else if(position==12) arab= "الرّعد";
                else if(position==13) arab= "إبراهيم";
                else if(position==14) arab= "الحجر";
                else if(position==15) arab= "النّحل";
                else if(position==16) arab= "الإسرا";
                else if(position==17) arab= "الكهف";
                else if(position==18) arab= "مريم";
                else if(position==19) arab= "طه";
                else if(position==20) arab= "الأنبياء";
                else if(position==21) arab= "الحجّ";
                else if(position==22) arab= "المؤمنون";
                else if(position==23) arab= "النّور";
                else if(position==24) arab= "الفرقان";
                else if(position==25) arab= "الشّعراء";
                else if(position==26) arab= "النّمل";
                else if(position==27) arab= "القصص";
                else if(position==28) arab= "العنكبوت";
                else if(position==29) arab= "الرّوم";
                else if(position==30) arab= "لقمان";
                else if(position==31) arab= "السّجدة";
                else if(position==32) arab= "\u0627\u0644\u0652\u0623\u062d\u0632\u0627\u0628";
                else if(position==33) arab= "سبا";
                else if(position==34) arab= "فاطر";
                else if(position==35) arab= "يس";
                else if(position==36) arab= "الصّافات";
                else if(position==37) arab= "ص";
                else if(position==38) arab= "الزّمر";
                else if(position==39) arab= "غافر";
                else if(position==40) arab= "فصّلت";
                else if(position==41) arab= "الشّورى";
                else if(position==42) arab= "الزّخرف";
                else if(position==43) arab= "الدّخان";
                else if(position==44) arab= "الجاثية";
                else if(position==45) arab= "الَأحقاف";
                else if(position==46) arab= "محمّد";
                else if(position==47) arab= "الفتح";
                else if(position==48) arab= "الحجرات";
                else if(position==49) arab= "ق";
                else if(position==50) arab= "الذّاريات";
                else if(position==51) arab= "الطّور";
                else if(position==52) arab= "النّجْم";
                else if(position==53) arab= "القمر";
                else if(position==54) arab= "الرّحْمن";
                else if(position==55) arab= "الواقعه";
                else if(position==56) arab= "الحديد";
                else if(position==57) arab= "المجادلة";
                else if(position==58) arab= "الحشْر";
                else if(position==59) arab= "الممتحنة";
                else if(position==60) arab= "الصّفّ";
                else if(position==61) arab= "الجمعة";
                else if(position==62) arab= "المنافقون";
                else if(position==63) arab= "التّغابن";
                else if(position==64) arab= "الطّلاق";
                else if(position==65) arab= "التّحريم";
                else if(position==66) arab= "الملك";
                else if(position==67) arab= "القلم";
                else if(position==68) arab= "الحآقّة";
                else if(position==69) arab= "المعارج";
                else if(position==70) arab= "نوح";
                else if(position==71) arab= "الجنّ";
                else if(position==72) arab= "المزمّل";
                else if(position==73) arab= "المدشّر";
                else if(position==74) arab= "القيمة";
                else if(position==75) arab= "\u0627\u0644\u0652\u0627\u064d\u0646\u0633\u0627\u0646";
                else if(position==76) arab= "المرسلات";
                else if(position==77) arab= "النّبا";
                else if(position==78) arab= "النّازعات";
                else if(position==79) arab= "عبس";
                else if(position==80) arab= "التّكوير";
                else if(position==81) arab= "الانفطار";
                else if(position==82) arab= "المطفّفين";
                else if(position==83) arab= "الانشقاق";
                else if(position==84) arab= "البروج";
                else if(position==85) arab= "الطّارق";
                else if(position==86) arab= "الْأعلى";
                else if(position==87) arab= "الغاشية";
                else if(position==88) arab= "الفجر";
                else if(position==89) arab= "البلد";
                else if(position==90) arab= "الشّمس";
                else if(position==91) arab= "\u0627\u0644\u0651\u064a\u0644";
                else if(position==92) arab= "\u0627\u0644\u0636\u062d\u0649\u200e\u200e";
                else if(position==93) arab= "\u0627\u0644\u0627\u0646\u0634\u0631\u0627\u062d\u200e\u200e";
                else if(position==94) arab= "\u0627\u0644\u062a\u0650\u0651\u064a\u0646\u0650";
                else if(position==95) arab= "العَلَق";
                else if(position==96) arab= "الْقَدْرِ";
                else if(position==97) arab= "\u0627\u0644\u0652\u0628\u064e\u064a\u0650\u0651\u0646\u064e\u0629\u064f";
                else if(position==98) arab= "\u0627\u0644\u0632\u0644\u0632\u0644\u0629\u200e\u200e";
                else if(position==99) arab= "\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a\u200e\u200e";
                else if(position==100) arab= "\u0627\u0644\u0642\u0627\u0631\u0639\u0629\u200e\u200e";
                else if(position==101) arab= "\u0627\u0644\u062a\u0643\u0627\u062b\u0631\u200e\u200e";
                else if(position==102) arab= "العصر";
                else if(position==103) arab= "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u0629\u200e\u200e";
                else if(position==104) arab= "الْفِيلِ";
                else if(position==105) arab= "قُرَيْشٍ";
                else if(position==106) arab= "الْمَاعُونَ";
                else if(position==107) arab= "الكوثر";
                else if(position==108) arab= "الْكَافِرُونَ";
                else if(position==109) arab= "\u0627\u0644\u0646\u0635\u0631\u200e\u200e";
                else if(position==110) arab= "\u0627\u0644\u0645\u0633\u062f\u200e\u200e";
                else if(position==111) arab= "\u0627\u0644\u0625\u062e\u0644\u0627\u0635\u200e\u200e";
                else if(position==112) arab= "الْفلقِ";
                else if(position==113) arab= "النّاس";
                // Set before the detail lookup, but the order does not matter because the two
                // tables are independent and both are keyed only on position.
                surat_arab.setText(arab);

                // Uses the same indexing as the Arabic table: index n holds the entry for the
                // surah at list position n, and any index above 113 leaves the detail empty.
                String detail="";
                // Each entry is written as a meaning, then Makkiyah or Madaniyah, then the verse
                // count in parentheses. Position 1, for example, shows "Sapi Betina - Madaniyah
                // (286 ayat)". These counts are literal text and are not computed from any data.
                if(position==0) detail= "Pembukaan - Makkiyah (7 ayat)";
                else if(position==1) detail= "Sapi Betina - Madaniyah (286 ayat)";
                else if(position==2) detail= "Keluarga 'Imran - Madaniyah (200 ayat)";
                else if(position==3) detail= "Wanita - Madaniyah (176 ayat)";
                else if(position==4) detail= "Hidangan - Madaniyah (120 ayat)";
                else if(position==5) detail= "Hewan Ternak - Makkiyah (165 ayat)";
                else if(position==6) detail= "Tempat yang tertinggi - Makkiyah (206 ayat)";
                else if(position==7) detail= "Harta rampasan perang - Madaniyah (75 ayat)";
                else if(position==8) detail= "Pengampunan - Madaniyah (129 ayat)";
                else if(position==9) detail= "Nabi Yunus - Makkiyah (109 ayat)";
                else if(position==10) detail= "Nabi Hud - Makkiyah (123 ayat)";
                else if(position==11) detail= "Nabi Yusuf - Makkiyah (111 ayat)";
                else if(position==12) detail= "Guruh (petir) - Makkiyah (43 ayat)";
                else if(position==13) detail= "Nabi Ibrahim - Makkiyah (52 ayat)";
                else if(position==14) detail= "Gunung Al Hijr - Makkiyah (99 ayat)";
                else if(position==15) detail= "Lebah - Makkiyah (128 ayat)";
                else if(position==16) detail= "Perjalanan Malam - Makkiyah (111 ayat)";
                else if(position==17) detail= "Penghuni-penghuni Gua - Makkiyah (110 ayat)";
                else if(position==18) detail= "Maryam (Maria) - Makkiyah (98 ayat)";
                else if(position==19) detail= "Ta Ha - Makkiyah (135 ayat)";
                else if(position==20) detail= "Nabi-Nabi - Makkiyah (112 ayat)";
                else if(position==21) detail= "Haji - Madaniyah & Makkah (78 ayat)";
                else if(position==22) detail= "Orang-orang mukmin - Makkiyah (118 ayat)";
                else if(position==23) detail= "Cahaya - Madaniyah (64 ayat)";
                else if(position==24) detail= "Pembeda - Makkiyah (77 ayat)";
                else if(position==25) detail= "Penyair - Makkiyah (227 ayat)";
                else if(position==26) detail= "Semut - Makkiyah (93 ayat)";
                else if(position==27) detail= "Kisah - Makkiyah (88 ayat)";
                else if(position==28) detail= "Laba-laba - Makkiyah (69 ayat)";
                else if(position==29) detail= "Bangsa Romawi - Makkiyah (60 ayat)";
                else if(position==30) detail= "Keluarga Luqman - Makkiyah (34 ayat)";
                else if(position==31) detail= "Sajdah - Makkiyah (30 ayat)";
                else if(position==32) detail= "Golongan yg bersekutu - Madaniyah (73 ayat)";
                else if(position==33) detail= "Kaum Saba' - Makkiyah (54 ayat)";
                else if(position==34) detail= "Pencipta - Makkiyah (45 ayat)";
                else if(position==35) detail= "Yaasiin - Makkiyah (83 ayat)";
                else if(position==36) detail= "Barisan-barisan - Makkiyah (182 ayat)";
                else if(position==37) detail= "Shaad - Makkiyah (88 ayat)";
                else if(position==38) detail= "Rombongan-rombongan - Makkiyah (75 ayat)";
                else if(position==39) detail= "Sang Maha Pengampun - Makkiyah (85 ayat)";
                else if(position==40) detail= "Yang dijelaskan - Makkiyah (54 ayat)";
                else if(position==41) detail= "Musyawarah - Makkiyah (53 ayat)";
                else if(position==42) detail= "Perhiasan - Makkiyah (89 ayat)";
                else if(position==43) detail= "Kabut - Makkiyah (59 ayat)";
                else if(position==44) detail= "Yang bertekuk lutut - Makkiyah (37 ayat)";
                else if(position==45) detail= "Bukit-bukit pasir - Makkiyah (35 ayat)";
                else if(position==46) detail= "Nabi Muhammad - Madaniyah (38 ayat)";
                else if(position==47) detail= "Kemenangan - Madaniyah (29 ayat)";
                else if(position==48) detail= "Kamar-kamar - Madaniyah (18 ayat)";
                else if(position==49) detail= "Qaaf - Makkiyah (45 ayat)";
                else if(position==50) detail= "Angin yg menerbangkan - Makkiyah (60 ayat)";
                else if(position==51) detail= "Bukit - Makkiyah (49 ayat)";
                else if(position==52) detail= "Bintang - Makkiyah (62 ayat)";
                else if(position==53) detail= "Bulan - Makkiyah (55 ayat)";
                else if(position==54) detail= "Yg Maha Pemurah - Madaniyah & Makkiyah (78ayat)";
                else if(position==55) detail= "Hari Kiamat - Makkiyah (96 ayat)";
                else if(position==56) detail= "Besi - Madaniyah (29 ayat)";
                else if(position==57) detail= "Wanita yg mengajukan gugatan - Madaniyah (22 ayat)";
                else if(position==58) detail= "Pengusiran - Madaniyah (24 ayat)";
                else if(position==59) detail= "Wanita yang diuji - Madaniyah (13 ayat)";
                else if(position==60) detail= "Satu barisan - Madaniyah (14 ayat)";
                else if(position==61) detail= "Hari Jum’at - Madaniyah (11 ayat)";
                else if(position==62) detail= "Orang-orang yang munafik - Madaniyah (11 ayat)";
                else if(position==63) detail= "Hari dinampakkan kesalahan2 - Madaniyah (18 ayat)";
                else if(position==64) detail= "Talak - Madaniyah (12 ayat)";
                else if(position==65) detail= "Mengharamkan - Madaniyah (12 ayat)";
                else if(position==66) detail= "Kerajaan - Makkiyah (30 ayat)";
                else if(position==67) detail= "Pena - Makkiyah (52 ayat)";
                else if(position==68) detail= "Hari kiamat - Makkiyah (52 ayat)";
                else if(position==69) detail= "Tempat naik - Makkiyah (44 ayat)";
                else if(position==70) detail= "Nabi Nuh - Makkiyah (28 ayat)";
                else if(position==71) detail= "Jin - Makkiyah (28 ayat)";
                else if(position==72) detail= "Orang yang berselimut - Makkiyah (20 ayat)";
                else if(position==73) detail= "Orang yang berkemul - Makkiyah (56 ayat)";
                else if(position==74) detail= "Kiamat - Makkiyah (40 ayat)";
                else if(position==75) detail= "Manusia - Madaniyah (31 ayat)";
                else if(position==76) detail= "Malaikat-Malaikat Yg Diutus - Makkiyah (50 ayat)";
                else if(position==77) detail= "Berita besar - Makkiyah (40 ayat)";
                else if(position==78) detail= "Malaikat-Malaikat Yg Mencabut - Makkiyah (46 ayat)";
                else if(position==79) detail= "Ia Bermuka masam - Makkiyah (42 ayat)";
                else if(position==80) detail= "Menggulung - Makkiyah (29 ayat)";
                else if(position==81) detail= "Terbelah - Makkiyah (19 ayat)";
                else if(position==82) detail= "Orang-orang yang curang - Makkiyah (36 ayat)";
                else if(position==83) detail= "Terbelah - Makkiyah (25 ayat)";
                else if(position==84) detail= "Gugusan bintang - Makkiyah (22 ayat)";
                else if(position==85) detail= "Yang datang di malam hari - Makkiyah (17 ayat)";
                else if(position==86) detail= "Yang paling tinggi - Makkiyah (19 ayat)";
                else if(position==87) detail= "Hari Pembalasan - Makkiyah (26 ayat)";
                else if(position==88) detail= "Fajar - Makkiyah (30 ayat)";
                else if(position==89) detail= "Negeri - Makkiyah (20 ayat)";
                else if(position==90) detail= "Matahari - Makkiyah (15 ayat)";
                else if(position==91) detail= "Malam - Makkiyah (21 ayat)";
                else if(position==92) detail= "Waktu Dhuha - Makkiyah (11 ayat)";
                else if(position==93) detail= "Melapangkan - Makkiyah (8 ayat)";
                else if(position==94) detail= "Buah Tin - Makkiyah (8 ayat)";
                else if(position==95) detail= "Segumpal Darah - Makkiyah (19 ayat)";
                else if(position==96) detail= "Kemuliaan - Makkiyah (5 ayat)";
                else if(position==97) detail= "Pembuktian - Madaniyah (8 ayat)";
                else if(position==98) detail= "Kegoncangan - Madaniyah (8 ayat)";
                else if(position==99) detail= "Berlari kencang - Makkiyah (11 ayat)";
                else if(position==100) detail= "Hari Kiamat - Makkiyah (11 ayat)";
                else if(position==101) detail= "Bermegah-megahan - Makkiyah (8 ayat)";
                else if(position==102) detail= "Masa/Waktu - Makkiyah (3 ayat)";
                else if(position==103) detail= "Pengumpat - Makkiyah (9 ayat)";
                else if(position==104) detail= "Gajah - Makkiyah (5 ayat)";
                else if(position==105) detail= "Suku Quraisy - Makkiyah (4 ayat)";
                else if(position==106) detail= "Barang-barang yang berguna - Makkiyah (7 ayat)";
                else if(position==107) detail= "Nikmat yang berlimpah - Makkiyah (3 ayat)";
                else if(position==108) detail= "Orang-orang kafir - Makkiyah (6 ayat)";
                else if(position==109) detail= "Pertolongan - Madaniyah (3 ayat)";
                else if(position==110) detail= "Gejolak Api/ Sabut - Makkiyah (5 ayat)";
                else if(position==111) detail= "Ikhlas - Makkiyah (4 ayat)";
                else if(position==112) detail= "Waktu Subuh - Makkiyah (5 ayat)";
                else if(position==113) detail= "Umat Manusia - Makkiyah (6 ayat)";
                // Set in the same call as the name and Arabic text, so all three views of the row
                // describe the same position.
                surat_detail.setText(detail);
        }
        else{
            // The regex escapes the dot, so the split happens on a literal period followed by a
            // space. An entry such as "5. Text" yields {"5", "Text"}. A second ". " inside the
            // text would produce a third piece, which is dropped below.
            String[] strSplit = surahs[position].split("\\. ");
            // Left empty when the entry contains no ". ", so such a row shows no detail even if a
            // surah suffix exists for its position.
            String detail = "";
            // Guards the read of strSplit[1]. Without this check, an entry lacking the separator
            // would throw ArrayIndexOutOfBoundsException.
            if (strSplit.length > 1) {
                detail = strSplit[1];
                // Appends a surah name and verse number for each of the 30 juz indexes, 0 to 29.
                // For position 0 with a split text of "X", detail becomes "X - Al Baqarah 141".
                // Positions from 30 up keep only the split text.
                if (position == 0)
                    detail = detail.concat(" - Al Baqarah 141");
                else if (position == 1)
                    detail = detail.concat(" - Al Baqarah 252");
                else if (position == 2)
                    detail = detail.concat(" - Al Imran 92");
                else if (position == 3)
                    detail = detail.concat(" - An Nisaa 23");
                else if (position == 4)
                    detail = detail.concat(" - An Nisaa 147");
                else if (position == 5)
                    detail = detail.concat(" - Al Ma’idah 81");
                else if (position == 6)
                    detail = detail.concat(" - Al An’am 110");
                else if (position == 7)
                    detail = detail.concat(" - Al A’raf 87");
                else if (position == 8)
                    detail = detail.concat(" - Al Anfal 40");
                else if (position == 9)
                    detail = detail.concat(" - At Taubah 92");
                else if (position == 10)
                    detail = detail.concat(" - Hud 5");
                else if (position == 11)
                    detail = detail.concat(" - Yusuf 52");
                else if (position == 12)
                    detail = detail.concat(" - Ibrahim 52");
                else if (position == 13)
                    detail = detail.concat(" - An Nahl 128");
                else if (position == 14)
                    detail = detail.concat(" - Al Kahf 74");
                else if (position == 15)
                    detail = detail.concat(" - Ta Ha 135");
                else if (position == 16)
                    detail = detail.concat(" - Al Hajj 78");
                else if (position == 17)
                    detail = detail.concat(" - Al Furqan 20");
                else if (position == 18)
                    detail = detail.concat(" - An Naml 55");
                else if (position == 19)
                    detail = detail.concat(" - Al Ankabut 45");
                else if (position == 20)
                    detail = detail.concat(" - Al Azhab 30");
                else if (position == 21)
                    detail = detail.concat(" - Ya Sin 27");
                else if (position == 22)
                    detail = detail.concat(" - Az Zumar 31");
                else if (position == 23)
                    detail = detail.concat(" - Fussilat 46");
                else if (position == 24)
                    detail = detail.concat(" - Al Jathiya 37");
                else if (position == 25)
                    detail = detail.concat(" - Az Zariyat 30");
                else if (position == 26)
                    detail = detail.concat(" - Al Hadid 29");
                else if (position == 27)
                    detail = detail.concat(" - At Tahrim 12");
                else if (position == 28)
                    detail = detail.concat(" - Al Mursalat 50");
                else if (position == 29)
                    detail = detail.concat(" - An Nas 6");
            }
            // replaceAll takes a regex, but "Ayat " holds no special characters, so every literal
            // "Ayat " in the text is removed, including any in the appended part. A detail of
            // "Ayat 1 - Al Baqarah 141" would show as "1 - Al Baqarah 141".
            surat_detail.setText(detail.replaceAll("Ayat ",""));

            // The juz number comes from the position, not from the number before ". " in the
            // entry, so the entries must be in juz order for the label and the text to agree.
            String nomor="";
            // Position 0 gives "Juz 1" and position 29 gives "Juz 30". Positions 30 to 39 can
            // occur because this branch allows up to 40 entries, and they get a single space
            // instead of a number.
            if(position<30) nomor="Juz "+(position+1);
            else nomor=" ";
            surat.setText(nomor);
            // Set explicitly because the juz branch has no Arabic table, so this view would
            // otherwise keep whatever text the layout defines.
            surat_arab.setText("");
        }

        // The returned row is not cached anywhere, so getView repeats the full lookup each time
        // the ListView asks for this position.
        return listviewItem;
    }

}
