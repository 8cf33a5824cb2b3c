/*
 * Builds the fragment's screen from two argument strings: a key naming a Quran-reading rule, and a
 * data string. A rule key shows a fixed HTML explanation in a scrolling TextView. Otherwise the
 * data picks one of three views: a word-by-word grid of Arabic words with their transliterations,
 * an Ibnu Katsir tafsir chapter loaded from extracted HTML files, or the data itself as HTML in a
 * WebView. When the tafsir files are not on the device, a prompt starts TafsirDownloader, which
 * downloads and unzips the archive, then reloads the chapter kept in partName and chapterName.
 */
package com.apps.zayn.hafalquran;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Fragment untuk menampilkan tips-tips atau info terkait.
 */
public class TafsirFragment extends Fragment {
    /**
     * The view this fragment built. buildWordByWordView reads it from here.
     */
    private View rootView;
    /**
     * Created only on the path that does not use the word-by-word grid. loadTafsir writes into it,
     * both from onCreateView and again after a download that succeeded, so it must already exist
     * before either call.
     */
    private WebView webView;
    /**
     * The RelativeLayout from the all_fragment layout that receives the views built in code.
     * onDownloadFinished empties it before the chapter is loaded.
     */
    private RelativeLayout container;

    /**
     * Created in onPreExecute on the main thread. The background download updates its message
     * through main-looper posts, and onDownloadFinished dismisses it.
     */
    private ProgressDialog progressDialog;

    /**
     * Points at the archive object in Firebase Storage. It is set in onCreateView.
     */
    private StorageReference storageRef;

    /**
     * Second and third '='-separated fields of the tafsir data string. They are kept as fields so
     * the chapter can be loaded again once the download finishes.
     */
    private String partName;
    private String chapterName;

    /**
     * Both keys go into the same Bundle object. The data key is added after the first setArguments
     * call, but the fragment holds that same bundle, so onCreateView still finds both keys.
     */
    public static final TafsirFragment newInstance(String bString, String data) {
        TafsirFragment f = new TafsirFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bString", bString);
        f.setArguments(bundle);
        bundle.putString("data", data);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Takes one of three routes: a fixed rule text for eight known keys, a word-by-word grid when
     * data holds a "=====" marker, or a WebView route that either loads a tafsir chapter, shows a
     * download prompt, or shows the data as HTML.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Firebase storage
        storageRef = FirebaseStorage.getInstance().getReferenceFromUrl("gs://YOUR_PROJECT_ID.appspot.com").child("assets_ibnu_katsir.zip");

        // layout all fragment
        rootView = inflater.inflate(R.layout.all_fragment, container, false);

        // The arguments must have been set, as newInstance does. bString must not be null because
        // equals is called on it, and data must not be null on the else route.
        String bString = getArguments().getString("bString");
        String data = getArguments().getString("data");

        this.container = (RelativeLayout) rootView.findViewById(R.id.all_fragment);

        // Exactly these eight keys take the fixed-text route. Every one of them matches a branch
        // below, so text is never left empty here.
        if (bString.equals("IQLAB") || bString.equals("QOLQOLAH") || bString.equals("GHUNNAH") || bString.equals("IDGHAM") || bString.equals("IDGHAM2") || bString.equals("IKHFA'") || bString.equals("WAKAF") || bString.equals("MAD")) {
            String text = "";
            if (bString.equals("IQLAB")) {
                // Each branch appends HTML with bold, break and font tags. The Arabic letters are
                // written as Unicode escapes so the source file stays ASCII.
                text += "Apabila ada huruf <b>nun mati (" + " \u0646\u0652 " + ")</b> atau <b>tanwin (";
                text += " \u064b   \u064d   \u064c  ";
                text += ")</b> bertemu dengan huruf ";
                text += "<b>ba\u2019 (";
                text += " \u0628 ";
                text += ")</b>, maka bacaan <b>nun mati</b> atau <b>tanwin</b> berubah menjadi bunyi <b>mim (\u0645)</b>";
            } else if (bString.equals("QOLQOLAH")) {
                text += "Qolqolah adalah bunyi huruf yang memantul bila ia mati atau dimatikan, ";
                text += "Adapun huruf qalqalah terdiri atas lima huruf, yaitu : <br><font color='#000000'>";
                text += "<br><b>qaf (\u0642), tha (\u0637), ba\u2019 (\u0628), jim (\u062c), dal (\u062f)";
                text += "</b></font>";
                text += "<br><br><br><b>Macam-macam Qalqalah</b>";
                text += "<br><br>a. <b>Qalqalah kubra (besar)</b> yaitu Huruf Qalqalah yang berbaris hidup, dimatikan karena waqaf. inilah Qalqalah yang paling utama, cara membacanya dikeraskan qalqalahnya.";
                text += "<br><br>b. <b>Qalqalah Sugra (kecil)</b> yaitu Huruf Qalqalah yang berbaris mati, tetapi tidak waqaf padanya,caranya membacanya kurang dikeraskan Qalqalahnya.";
                text += "<br><br>";
            } else if (bString.equals("GHUNNAH")) {
                text += "Ghunnah atau biasa disebut juga dengan wajib al-ghunna adalah setiap huruf <b>mim</b> dan <b>nun</b> yang memiliki tanda <b>syadda</b> atau <b>bertasydid (\ufee1\u0651 dan \u0646\u0651) </b>";
                text += "maka diwajibkan untuk mendengungkan bacaan. ";
                text += "<br><br>";
            } else if (bString.equals("IDGHAM")) {
                text += "Idgham adalah berpadu atau bercampur antara dua huruf atau memasukkan satu huruf ke dalam huruf yg lain. ";
                text += "Oleh karena itu bacaan idgham harus dilafazkan dgn cara meleburkan suatu huruf kepada huruf setelahnya. ";
                text += "<br><br><b>Idgham Bi Ghunnah</b> adalah meleburkan nun mati atau tanwin di sertai dengan dengung, ";
                text += "Terjadi jika nun mati / tanwin bertemu dengan huruf idgham bighunnah ( Mim, Ya', Waw and Nun ). ";
                text += "<br><br><b>Pengecualian</b> Yaitu jika nun mati dan tanwin bertemu dengan huruf idgham dalam satu kata, maka hal ini di baca jelas. ";
                text += "<br><br>";
            } else if (bString.equals("IDGHAM2")) {
                text += "Idgham adalah berpadu atau bercampur antara dua huruf atau memasukkan satu huruf ke dalam huruf yg lain. ";
                text += "Oleh karena itu bacaan idgham harus dilafazkan dgn cara meleburkan suatu huruf kepada huruf setelahnya. ";
                text += "<br><br><b>Idgham Bi La Ghunnah</b> yaitu memasukan / meleburkan <b>nun mati</b> dan <b>tanwin</b> tanpa di sertai dengan dengung. ";
                text += "Huruf idgham bilaghunnah ada dua yaitu Ra dan Lam ";
                text += "<br><br>";
            } else if (bString.equals("IKHFA'")) {
                text += "Apabila ada nun mati atau tanwin bertemu dgn huruf-huruf seperti :<br><br><b>";
                text += " ta\u2019(\u062a), tha\u2019 (\u062b), jim (\u062c), dal (\u062f), dzal (\u0630), ";
                text += "zai (\u0632), sin (\u0633), syin (\u0634), sod (\u0635), ";
                text += "dhod (\u0636), fa\u2019 (\u0641), qof (\u0642), kaf (\u0643) ";
                text += "</b><br><br>maka ia harus dibaca samar-samar.";
                text += "<br><br>";
            } else if (bString.equals("WAKAF")) {
                text += "<b>1. Mim ( \u0645\u0640 )</b> disebut juga dengan Waqaf Lazim yaitu berhenti di akhir kalimat sempurna. Wakaf Lazim disebut juga Wakaf Taamm (sempurna) karena wakaf terjadi setelah kalimat sempurna dan tidak ada kaitan lagi dengan kalimat sesudahnya.";
                text += "<br><br><b>2. Tho ( \ufec1 )</b> adalah tanda Waqaf Mutlaq dan Haruslah berhenti.";
                text += "<br><br><b>3. Jim ( \ufe9d )</b> adalah Waqaf Jaiz. Boleh berhenti dan Boleh untuk dilanjutkan.";
                text += "<br><br><b>4. Zha ( \ufec7 )</b> bermaksud lebih baik Tidak Berhenti.";
                text += "<br><br><b>5. Sad ( \ufeb9 )</b> disebut juga dengan Waqaf Murakhkhas, menunjukkan bahwa lebih baik untuk tidak berhenti namun diperbolehkan berhenti saat darurat tanpa mengubah makna. Perbedaan antara hukum tanda zha dan sad adalah pada fungsinya, dalam kata lain lebih diperbolehkan berhenti pada waqaf sad";
                text += "<br><br><b>6. Sad-Lam-Ya' ( \ufebb\ufee0\ufbaf )</b> merupakan singkatan dari \"Al-wasl Awlaa\" yang bermakna \"wasal atau meneruskan bacaan adalah lebih baik\", maka dari itu meneruskan bacaan tanpa mewaqafkannya adalah lebih baik.";
                text += "<br><br><b>7. Qaf ( \ufed5 )</b> merupakan singkatan dari \"Qeela alayhil waqf\" yang bermakna \"telah dinyatakan boleh berhenti pada wakaf sebelumnya\", maka dari itu lebih baik meneruskan bacaan walaupun boleh diwaqafkan.";
                text += "<br><br><b>8. Sad-lam ( \ufebc\ufede )</b> merupakan singkatan dari \"Qad yoosalu\" yang bermakna \"kadang kala boleh diwasalkan\", maka dari itu lebih baik berhenti walau kadang kala boleh diwasalkan.";
                text += "<br><br><b>9. Qif ( \ufed7\ufef4\ufed2 )</b> bermaksud berhenti! yakni lebih diutamakan untuk berhenti. Tanda tersebut biasanya muncul pada kalimat yang biasanya pembaca akan meneruskannya tanpa berhenti.";
                text += "<br><br><b>10. Sin ( \u0633 )</b> atau tanda Saktah ( \ufeb3\ufb91\ufe98\ufeea ) menandakan berhenti seketika tanpa mengambil napas. Dengan kata lain, pembaca haruslah berhenti seketika tanpa mengambil napas baru untuk meneruskan bacaan.";
                text += "<br><br><b>11. Waqfah ( \ufeed\ufed7\ufed4\ufeea )</b> bermaksud sama seperti waqaf saktah ( \ufeb3\ufb91\ufe98\ufeea ), namun harus berhenti lebih lama tanpa mengambil napas.";
                text += "<br><br><b>12. Laa ( \ufefb )</b> bermaksud \"Jangan berhenti!\". Tanda ini muncul kadang-kala pada penghujung mahupun pertengahan ayat. Jika ia muncul di pertengahan ayat, maka tidak dibenarkan untuk berhenti dan jika berada di penghujung ayat, pembaca tersebut boleh berhenti atau tidak.";
                text += "<br><br><b>13. Kaf ( \ufed9 )</b> merupakan singkatan dari \"Kathaalik\" yang bermakna \"serupa\". Dengan kata lain, makna dari waqaf ini serupa dengan waqaf yang sebelumnya muncul.";
                text += "<br><br><b>14. Titik tiga ( ... ...)</b> yang disebut sebagai Waqaf Muraqabah atau Waqaf Ta'anuq (Terikat). Waqaf ini akan muncul sebanyak dua kali di mana-mana saja dan cara membacanya adalah harus berhenti di salah satu tanda tersebut. Jika sudah berhenti pada tanda pertama, tidak perlu berhenti pada tanda kedua dan sebaliknya.";
                text += "<br><br>";
            } else if (bString.equals("MAD")) {
                text += "<b>1. Mad Thabi’i</b>";
                text += "<br><br>Apabila ada alif ( \u0627 ) terletak sesudah fathah atau ya\u2019 sukun ( \u064a ) sesudah kasrah ( \u2015\u0650 ) atau wau ( \u0648 ) sesudah dhammah ( \u2015\u064f ) maka dihukumi mad thabi\u2019i.";
                text += "<br>Mad artinya panjang, thabi’i artinya biasa. <br>  " +
                        "Cara membacanya harus sepanjang dua harakat atau disebut satu alif";
                text += "<br><br> contoh : \u0643\u062a\u064e\u0627 \u0628\u064c - \u064a\u064e\u0642\u064f\u0648\u0652\u0644\u064f - \u0633\u0645\u0650\u064a\u0652\u0639\u064c ";
                text += "<br><br><br><b>2. Mad Wajib Muttashil</b>";
                text += "<br><br>Apabila ada mad thabi\u2019i bertemu dengan hamzah ( \u0621 ) didalam satu kalimat atau kata.";
                text += "<br>Cara membacanya wajib panjang sepanjang 5 harakat atau dua setengah kali mad thabi’i ( dua setengah alif ).";
                text += "<br><br>Contoh : \u0633\u064e\u0648\u064e\u0622\u0621\u064c - \u062c\u064e\u0622\u0621\u064e - \u062c\u0650\u064a\u0652\u0621\u064e ";
                text += "<br><br><br><b>3. Mad Jaiz Munfashil</b>";
                text += "<br><br>Apabila ada mad thabi\u2019i bertemu dengan hamzah (\u0621 ) tetapi hamzah itu dilain kalimat.";
                text += "<br>Jaiz artinya : boleh . Munfashil artinya terpisah.";
                text += "<br>Cara membacanya boleh seperti mad wajib muttashil, dan boleh seperti mad thobi’i saja .";
                text += "<br><br>Contoh : \u0648\u064e\ufefb\u064e\u0623\u0646\u0652\u062a\u064f\u0645\u0652 \u0628\u0650\u0645\u064e\u0627 \u0623\u064f\u0646\u0652\u0632\u0650\u0644\u064e ";
                text += "<br><br><br><b>4. Mad Lazim Mutsaqqal Kilmi</b>";
                text += "<br><br>Apabila ada mad thabi’i bertemu dengan tasydid di dalam satu perkataan, maka cara membacanya harus panjang selama 3 kali Mad Thabi’i atau 6 harakat.";
                text += "<br><br>Contoh : \u0648\u064e\ufefb\u064e\u0627\u0644\u0636\u064e\u0651\u0622\u0644\u0650\u0651\u064a\u0646\u064e \u0627\u064e\u0644\u0635\u0651\u0627\u062e\u064e\u0629\u064f ";
                text += "<br><br><br><b>5. Mad Lazim Mukhaffaf Kilmi</b>";
                text += "<br><br>Apabila ada mad thobi’I bertemu dengan huruf mati (sukun), maka cara membacanya sepanjang 6 harakat.";
                text += "<br><br>Contoh : \u0622\ufefb\u064e\u0646 ";
                text += "<br><br><br><b>6. Mad Layyin </b>";
                text += "<br><br>Apabila ada wau sukun ( \u0648 ) atau ya\u2019 sukun ( \u064a ) sedang huruf sebelumnya yaitu berharakat fathah, maka cara membacanya sekedar lunak dan lemas .";
                text += "<br><br>Contoh : \u0631\u064e\u064a\u0652\u0628\u064c \u062e\u064e\u0648\u0652\u0641\u064c";
                text += "<br><br><br><b>7. Mad ‘Aridl Lissukun </b>";
                text += "<br><br>Apabila ada waqaf atau tempat pemberhentian membaca sedang sebelum waqaf itu ada Mad Thobi’i atau Mad Lein, maka cara membacanya ada 3 macam :";
                text += "<br><br>a. Yang lebih utama dibaca panjang seperti mad wajib muttashil (6 harakat).";
                text += "<br><br>b. Yang pertengahan dibaca empat harakat ya’ni dua kali mad thobi’i..";
                text += "<br><br>c. Yang pendek yakni boleh hanya dibaca seperti mad thobi’i biasa .";
                text += "<br><br>Contoh : \u0628\u064e\u0635\u0650\u064a\u0652\u0631\u064c \u062e\u064e\u0627\u0644\u0650\u062f\u064f\u0648\u0652\u0646\u064e \u0648\u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650 \u0633\u064e\u0645\u0650\u064a\u0652\u0639\u064c";
                text += "<br><br><br><b>8. Mad Shilah Qashirah </b>";
                text += "<br><br>Apabila ada haa dhamir ( \ufeea ) sedang sebelum haa tadi ada huruf hidup (berharakat), maka cara membacanya harus panjang seperti mad thobi\u2019i.";
                text += "<br><br>Contoh : \u0627\u0650\u0646\u064e\u0651\u0647\u064f \u0643\u064e\u0627\u0646\u064e \ufefb\u064e\u0634\u064e\u0631\u0650\u064a\u0652\u0643 \u0644\u064e\u0647\u064f";
                text += "<br><br><br><b>9. Mad Shilah Thawilah </b>";
                text += "<br><br>Apabila ada Mad Qashirah bertemu dengan hamzah ( \u0621 ), maka membacanya seperti Mad Jaiz Munfashil .";
                text += "<br><br>Contoh : \u0639\u0650\u0646\u0652\u062f\u064e\u0647\u064f \u0627\u0650\ufefb\u064e\u0651\u0628\u0650\u0627\u0630\u0652\u0646\u0650\u0647 \u0644\u064e\u0647\u064f \u0627\u064e\u062e\u0652\u0644\u064e\u062f\u064e\u0647\u064f";
                text += "<br><br><br><b>10. Mad ‘ Iwadl </b>";
                text += "<br><br>Apabila ada fathatain yang jatuh pada waqaf (pemberhentian) pada akhir kalimat, maka cara membacanya seperti mad thobi’i.";
                text += "<br><br>Contoh : \u0633\u064e\u0645\u064a\u0652\u0639\u064b\u0627 \u0628\u064e\u0635\u064a\u0652\u0631\u064b\u0627 \u0639\u064e\u0644\u0650\u0650\u064a\u0652\u0645\u064b\u0627 \u062d\u064e\u0643\u0650\u064a\u0645\u064b\u0627";
                text += "<br><br><br><b>11. Mad Badal </b>";
                text += "<br><br>Yaitu apabila ada hamzah ( ) bertemu dengan Mad , maka cara bacanya seperti Mad Thobi’i.";
                text += "<br><br>Contoh : \u0622\u062f\u064e\u0645\u064e \u0625\u064a\u0652\u0645\u0627\u064e\u0646\u064c";
                text += "<br><br>Badal artinya ganti. Karena yang sebenarnya huruf mad yang ada tadi asalnya hamzah yang jatuh sukun kemudian diganti menjadi ya atau alif atau wau .";
                text += "<br><br>Contoh : \u0622\u062f\u064e\u0645\u064e asalnya \u0623\u064e\u0623\u0652\u062f\u064e\u0645\u064e";
                text += "<br><br>Contoh : \u0673\u0650\u0650\u064a\u0652\u0645\u064e\u0627\u0646 asalnya \u0673\u0650\u0650\u0626\u0652\u0645\u064e\u0627\u0646\u064c";
                text += "<br><br><br><b>12. Mad Lazim Harfi Musyabba’ </b>";
                text += "<br><br>Yaitu apabila pada permulaan surat dari Al-Qur’an terdapat salah satu atau lebih Dari antara huruf yang delapan, ";
                text += "<br>yakni \u0646 - \u0642 \u2013 \u0635 \u2013 \u0639 \u2013 \u0633 \u2013 \u0644 \u2013 \u0643 \u2013 \u0645 , cara membacanya seperti Mad Lazim yaitu 6 harakat .";
                text += "<br><br><br>Contoh : \u0648\u064e\u0627\u0644\u0642\u0644\u064e\u0645 \u0622\u0644\u0645 \u0646 \u064a\u0633";
                text += "<br><br><br><b>13. Mad Lazim Harfi Mukhaffaf </b>";
                text += "<br><br>Yaitu apabila ada permulaan surat dari Al-Qur’an ada terdapat salah satu atau lebih dari antara huruf yang lima";
                text += "<br><br>yakni : \u062d \u2013 \u064a \u2013 \u0637 - \ufeeb - \u0631";
                text += "<br><br>Cara bacanya seperti mad thobi’i ";
                text += "<br><br>Contoh : \u062d\u0645 \u0627\u0644\u0645";
                text += "<br><br><br><b>14. Mad Tamkien </b>";
                text += "<br><br> Yaitu apabila ada ya\u2019 sukun ( \u064a\u0652 ) yang didahului dengan ya\u2019 yang bertasydid dan harakatnya kasra, dan cara membacanya ditepatkan dengan t";
                text += "<br><br>Contoh : \u0627\u0644\u0646\u064e\u0628\u0650\u064a\u0651\u064a\u0652\u0646\u064e \u062d\u064f\u064a\u064a\u0650\u0651\u064a\u0652\u062a\u064f\u0645\u0652";
                text += "<br><br><br><b>15. Mad Farq </b>";
                text += "<br><br>Yaitu bertemunya dua hamzah yang satu hamzah istifham dan yang kedua hamzah washol pada lam alif ma’rifat, cara membacanya sepanjang 6 harakat .";
                text += "<br><br>Contoh :";
                text += "<br><br>\u0642\u064f\u0644\u0652 \u0621\u0670\u0627\ufdf2\u064f \u0627\u0630\u0650\u0646\u064e \u0644\u064e\u0643\u064f\u0645\u0652 \u0621\u0670\u0670\u0627\ufdf2\u064f\u062e\u064e\u064a\u0652\u0631\u064c\u0627\u064e\u0645\u0651\u0627\u064a\u064f\u0634\u0652\u0631\u0650\u0643\u064f\u0648\u0646\u0650";
                text += "<br><br>\u0642\u064f\u0644\u0652 \u0621\u0670\u0670\u0627\u0644\u0630\u064e\u0651\u0643\u064e\u0631\u064e\u064e\u064a\u0652\u0646\u0650";
            }
            // The text is wrapped in a ScrollView because several of the explanations are longer
            // than a screen.
            ScrollView sv = new ScrollView(getContext());
            TextView tv = new TextView(getContext());
            // Html.fromHtml turns the b, br and font tags into styled spans. The four extra breaks
            // leave blank space below the last line when scrolled to the end.
            tv.setText(Html.fromHtml(text + "<br><br><br><br>"));
            tv.setTextSize(16);
            tv.setPadding(20, 20, 20, 20);
            tv.setTextColor(ColorStateList.valueOf(Color.BLACK));
            sv.addView(tv);
            this.container.addView(sv);
        } else {
            // On this route rootView is replaced by the fragment_perkata layout, and that layout
            // is what gets returned. this.container still refers to the all_fragment layout, which
            // is not shown in this case.
            if (data.contains("=====")) {
                rootView = inflater.inflate(R.layout.fragment_perkata, container, false);
                // Must run after rootView has been replaced, because buildWordByWordView looks up
                // its target layout inside rootView.
                buildWordByWordView(data);
            } else {
                // Created before the tafsir test because both the tafsir path (through loadTafsir)
                // and the plain HTML path draw into it.
                webView = new WebView(getContext());
                String tafsirContainer = "TAFSIR-IBNU-KATSIR";
                if (data.contains(tafsirContainer)) {
                    // The '=' is escaped for the regex. For example, "TAFSIR-IBNU-KATSIR=p1=c2"
                    // splits into ["TAFSIR-IBNU-KATSIR", "p1", "c2"], giving partName "p1" and
                    // chapterName "c2". Reading parts[2] needs at least three fields.
                    String[] parts = data.split("\\=");

                    if (parts.length > 1) {
                        this.partName = parts[1];
                        this.chapterName = parts[2];
                    }

                    // Whatever part and chapter were asked for, this tests for one particular
                    // extracted HTML file. Its presence is taken as the sign that the archive has
                    // already been unpacked.
                    String pathString = "/data/data/com.apps.zayn.hafalquran/" + "assets_ibnu_katsir/part114/chapter001.html";

                    File file = new File(pathString);


                    if (file.exists()) {
                        loadTafsir(partName, chapterName);
                    } else {
                        // Download prompt: a message row and a button row stacked in a
                        // TableLayout. onDownloadFinished removes it when the download succeeds.
                        TextView tv1 = new TextView(getContext());
                        tv1.setTextColor(Color.BLACK);
                        String textHtml = "";
                        textHtml += "\n\nData Tafsir Ibnu Katsir belum tersedia pada perangkat anda, ukuran file ini mencapai 13 MB saat di download dan membutuhkan kurang lebih 60 MB saat diekstrak ke device anda.";
                        tv1.setText(textHtml);
                        tv1.setPadding(4, 4, 4, 0);
                        Button btn1 = new Button(getContext());
                        btn1.setText("Download sekarang");
                        btn1.setPadding(1, 1, 0, 0);
                        btn1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The archive URL is passed as the only task parameter.
                                // downloadAndExtract reads only url[0].
                                new TafsirDownloader().execute(new String[]{"https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/assets_ibnu_katsir.zip?alt=media&token=YOUR_DOWNLOAD_TOKEN"});
                            }
                        });
                        // A weight of 1.0 lets the message cell take the row's free width, so the
                        // long text wraps inside it.
                        TableRow.LayoutParams trParams = new TableRow.LayoutParams(
                                TableRow.LayoutParams.WRAP_CONTENT,
                                TableRow.LayoutParams.WRAP_CONTENT, 1.0f
                        );
                        tv1.setLayoutParams(trParams);
                        tv1.setLayoutParams(trParams);

                        TableLayout tl = new TableLayout(getContext());

                        TableRow tr1 = new TableRow(getContext());
                        tr1.setLayoutParams(trParams);
                        tr1.addView(tv1);

                        TableRow tr2 = new TableRow(getContext());
                        tr2.setLayoutParams(trParams);
                        tr2.addView(btn1);

                        tl.addView(tr1);
                        tl.addView(tr2);
                        this.container.addView(tl);


                    }
                } else {
                    // Non-tafsir data is treated as an HTML fragment and wrapped in a justified
                    // paragraph. loadData is given it without base64, as UTF-8 HTML.
                    webView.loadData("<html><body><p align='justify'>" + data + "</p></body></html>", "text/html", "utf-8");
                    webView.setBackgroundColor(getContext().getResources().getColor(R.color.sepia));
                    this.container.addView(webView);
                }

                // Covers the tafsir, prompt and plain HTML cases alike. loadTafsir makes the
                // WebView transparent so this sepia shows through.
                this.container.setBackgroundColor(getContext().getResources().getColor(R.color.sepia));

            }
        }
        // In the word-by-word case this is the fragment_perkata view, not the all_fragment layout
        // that holds container.
        return rootView;
    }

    /**
     * Splits data into an Arabic half and a transliteration half, pairs their '='-separated words
     * by index, and makes one centred TextView per pair. Words are packed into GridLayout rows
     * until their summed measured width would reach the screen width less 10 pixels, then a new
     * row starts. Rows run right to left and are added to the fragment_perkata layout.
     */
    public void buildWordByWordView(String data) {
        // "\\=====" is an escaped '=' followed by four more, so it matches the five-'=' marker.
        // For "a=b=====x=y" the halves are "a=b" and "x=y". Any text after a second marker is
        // ignored.
        String[] dataArray = data.split("\\=====");
        String dataArabic = dataArray[0];
        String dataLatin = dataArray[1];

        // Found in rootView, so it only works after rootView has been inflated from
        // fragment_perkata.
        LinearLayout clayout = (LinearLayout) rootView.findViewById(R.id.fragment_perkata);

        // The font is loaded from the app assets each time this runs, and applied to every word
        // cell.
        Typeface haf = Typeface.createFromAsset(
                getContext().getAssets(),
                "hafs.otf");

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Physical pixel width of the default display, the budget each row is measured against.
        int screenWidth = dm.widthPixels;

        int cwidth = 0;

        String[] trimmedArab = dataArabic.split("\\=");
        // The two arrays are read by the same index i, so the transliteration half needs at least
        // as many '='-separated words as the Arabic half.
        String[] trimmedLatin = dataLatin.split("\\=");

        GridLayout myGrid = new GridLayout(getContext());
        for (int i = 0; i < trimmedArab.length; i++) {
            TextView tv = new TextView(getContext());
            SpannableString ss = new SpannableString(trimmedArab[i]);
            // Makes the Arabic word twice the 14sp size of the transliteration appended below it.
            ss.setSpan(new RelativeSizeSpan(2f), 0, ss.length(), 0);
            tv.append(ss);
            String tempString = trimmedLatin[i];
            String newTemp = "";
            int charCount = 0;
            // wrap the transliteration after a separator once more than 8 characters have passed
            for (int j = 0; j < tempString.length(); j++) {
                // Example: "dengan nama Allah". At the space after "dengan" the count is 7, not
                // above 8, so no break. At the space after "nama" it is 12, so a newline goes in
                // and the count resets. The result is "dengan nama \nAllah".
                String char2 = tempString.substring(j, (j + 1));
                newTemp = newTemp + char2;
                charCount += 1;
                if (char2.equals(" ") || char2.equals("/") || char2.equals("(") || char2.equals(")") || char2.equals("-")) {
                    if (charCount > 8) {
                        newTemp = newTemp + "\n";
                        charCount = 0;
                    }
                }
            }
            tv.append("\n" + newTemp);

            tv.setGravity(Gravity.CENTER);
            tv.setPadding(10, 10, 10, 10);
            tv.setTextSize(14);
            tv.setTypeface(haf);
            tv.setTextColor(Color.BLACK);
            // Measuring with 0 (UNSPECIFIED) for both sides gives the text's natural width, before
            // any layout has run.
            tv.measure(0, 0);
            int width = tv.getMeasuredWidth();

            cwidth += width;

            // Example with a 1080-pixel screen (limit 1070): widths 300, 400 and 350 sum to 300,
            // 700 and 1050, and all go in one row. A next width of 200 makes 1250, so the row is
            // closed and that word starts the next one with cwidth 200.
            if (cwidth < screenWidth-10) {
                myGrid.addView(tv);
            } else {
                // The finished row fills the parent's width. On API 17 and later it is laid out
                // right to left, so the first Arabic word sits at the right edge.
                myGrid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    myGrid.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                }

                clayout.addView(myGrid);
                // The word that overflowed becomes the first cell of a fresh row rather than being
                // dropped.
                myGrid = new GridLayout(getContext());

                myGrid.addView(tv);

                cwidth = width;
            }

        }
        // The last row is never closed inside the loop, so it is finished here. A tall blank cell
        // is added first to leave scroll room below the final words.
        TextView empty = new TextView(getContext());
        empty.setGravity(Gravity.CENTER);
        empty.setText(" \n\n\n\n\n\n\n\n\n\n ");
        myGrid.addView(empty);

        myGrid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            myGrid.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        clayout.addView(myGrid);
    }

    /**
     * Asks QuranRepository for the chapter file's path relative to the extracted folder, reads
     * that file, rewrites its HTML for display, and loads it into webView as base64. The WebView
     * is then added to container. Callers must have created webView first, and the part and
     * chapter must be ones the repository can map to a path.
     */
    public void loadTafsir(String partName, String chapterName) {
        QuranRepository repository = new QuranRepository();
        repository.openDatabase(getContext());
        // The database is opened only around this one lookup and closed straight after it.
        String indexString = repository.getTafsirIndexPath(partName, chapterName);
        repository.closeDatabase();

        String pathString = "/data/data/com.apps.zayn.hafalquran/" + "assets_ibnu_katsir";
        File file = new File(pathString + "/" + indexString);

        StringBuilder text = new StringBuilder();
        String line;
        BufferedReader br;
        try {
            br = new BufferedReader(new FileReader(file));
            // readLine strips line endings, so '\n' is added back. If the file cannot be opened or
            // read, the error is logged and whatever text was read so far (possibly none) is still
            // shown.
            while ((line = br.readLine()) != null) {
                text.append(line);
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            Log.d("---IOEXCEPTION---", e.getMessage());
        }

        String data = text.toString();

        // Transparent so the sepia container background set in onCreateView shows behind the page.
        webView.setBackgroundColor(Color.TRANSPARENT);

        // Rewrites the chapter markup: paragraphs are justified, the Unicode replacement character
        // becomes '-', braces are removed, four blue style colours become black, bold
        // right-to-left paragraphs get font size 5, h1 becomes h2, and 16 to 18pt font sizes drop
        // to 14pt. The "</strong></p>" replacement matches every such ending, not only the
        // right-to-left ones.
        data = data.replace("<p>", "<p align='justify'>")
                .replace("\uFFFD","-")
                .replace("{","").replace("}","")
                .replace("COLOR: blue","COLOR: #000000")
                .replace("COLOR: BLUE","COLOR: #000000")
                .replace("COLOR: #0070c0","COLOR: #000000")
                .replace("COLOR: #31849b","COLOR: #000000")
                .replace("<p dir=\"rtl\"><strong>","<p dir=\"rtl\"><font size=5><strong>")
                .replace("</strong></p>", "</strong></font></p>")
                .replace("<h1", "<h2").replace("</h1>", "</h2>")
                .replace("FONT-SIZE: 16pt","FONT-SIZE: 14pt")
                .replace("FONT-SIZE: 17pt","FONT-SIZE: 14pt")
                .replace("FONT-SIZE: 18pt","FONT-SIZE: 14pt");

        String padding = "";
        // A body tag found after position 0 means a full document: the plain "<body>" tag gets
        // zero padding and margin. Otherwise the text is treated as a fragment, a zero-margin body
        // is inserted before each "<h2" (including headings demoted from h1 above), and closing
        // tags are appended.
        if (data.indexOf("<body") > 0) {
            padding = "<body style=\"PADDING: 0px; MARGIN: 0px; \">";
            data = data.replace("<body>",padding);
        } else {
            padding = "<body style=\"padding:0px;margin:0px;\"><h2";
            data = data.replace("<h2",padding) + "</body></html>";
        }

        // Blank lines before the body end give scroll space below the last paragraph.
        data = data.replace("</body>", "<br><br><br><br><br><br><br><br><br></body>");
        // Renaming the attribute makes the WebView ignore those divs' inline styles, since
        // "stylex" is not an attribute it knows.
        data = data.replace("<div style", "<div stylex");
        // The em dash and 'Â' become '-', curly opening quotes and guillemets are removed, and
        // non-breaking spaces become ordinary spaces. The double-space form is handled first so it
        // collapses to one space.
        data = data.replace("\u2014","-");
        data = data.replace("\u00c2","-");
        data = data.replace("\u201c","");
        data = data.replace("\u00bb","");
        data = data.replace("\u00ab","");
        data = data.replace("\u00a0\u00a0 ", " ");
        data = data.replace("\u00a0", " ");
        // Line height is raised so the Arabic marks have room between lines.
        data = data.replace("LINE-HEIGHT: 114%;", "LINE-HEIGHT: 135%;");
        data = data.replace("LINE-HEIGHT: 115%;", "LINE-HEIGHT: 135%;");

        // Takes the text after the first "charset=" up to the next double quote. For example,
        // 'charset=utf-8">' yields "utf-8". With no declaration, windows-1252 is used.
        String[] charsetSplit = data.split("charset=");
        String charset = "windows-1252";
        if (charsetSplit.length > 1) {
            String[] cs = charsetSplit[1].split("\"");
            charset = cs[0];
        }

        webView.getSettings().setDefaultTextEncodingName(charset);

        Log.d("INDEX OF---","---"+data);

        // Base64 lets loadData take the markup as it is, without percent-encoding characters such
        // as '#' or '%'. getBytes uses the platform default charset, UTF-8 on Android, which
        // matches the declared mime type.
        byte[] dataBytes = data.getBytes();
        String encodedString = Base64.encodeToString(dataBytes, Base64.DEFAULT);
        webView.loadData(encodedString, "text/html; charset=UTF-8", "base64");

        // The padding keeps the page text off the container's edges. The WebView is added last,
        // after any prompt views were cleared by onDownloadFinished.
        this.container.setPadding(10, 10, 10, 10);
        this.container.addView(webView);

    }

    /**
     * A raw-typed AsyncTask. onPreExecute shows the dialog on the main thread, doInBackground runs
     * downloadAndExtract off it, and onPostExecute hands the String result (null on success) to
     * onDownloadFinished back on the main thread.
     */
    class TafsirDownloader extends AsyncTask {
        /**
         * Streams the URL into a zip file in the app's data folder, then unpacks every entry whose
         * path stays inside that folder, and finally deletes the zip. Progress messages are posted
         * to the dialog along the way. Returns null on success, or a user-facing message naming
         * the stage that failed.
         */
        protected String downloadAndExtract(String... url) {

            try {
                URL modelUrl = new URL(url[0]);
                URLConnection connection = modelUrl.openConnection();
                connection.connect();

                // The data is read from a stream that openStream opens itself, through an 8 KB
                // buffer.
                InputStream input = new BufferedInputStream(modelUrl.openStream(),
                        8192);

                // Opening this stream replaces any zip left over from an earlier attempt.
                OutputStream output = new FileOutputStream("/data/data/com.apps.zayn.hafalquran/assets_ibnu_katsir.zip");

                long total = 0;
                int count;
                byte data[] = new byte[1024];
                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total / 1000 is integer division, so kb is a whole number. The percent is
                    // measured against 14000 kb. Example: 7,000,500 bytes gives kb 7000.0 and
                    // percent floor(700000 / 14000) = 50.0.
                    final float kb = total / 1000;
                    final double percent = Math.floor(kb * 100 / 14000);
                    // The dialog belongs to the main thread, so each read, up to 1024 bytes, posts
                    // its own message update there. kb and percent are final so the Runnable can
                    // capture them.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.setMessage("Download " + kb + " kb dari +/- 13000 kb (" + percent + "%)");
                        }
                    });
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
                // Decompress

                String destination = "/data/data/com.apps.zayn.hafalquran/";
                // Entry names are resolved against destination, not unzipPath. Files therefore
                // land wherever each entry's path points below the app folder, and unzipPath is
                // only created ahead of time.
                String unzipPath = destination + "assets_ibnu_katsir";

                File destinationFolder = new File(unzipPath);
                if (!destinationFolder.isDirectory()) {
                    destinationFolder.mkdirs();
                }

                // An extraction error is printed and leaves the zip on disk. A download error is
                // logged by the outer catch. Either way a message is returned for
                // onDownloadFinished.
                try {
                    InputStream is;
                    ZipInputStream zis;
                    // Counts entries for the progress message. The final copy x is needed because
                    // the Runnable can only capture effectively final values.
                    int totalFile = 0;
                    is = new FileInputStream("/data/data/com.apps.zayn.hafalquran/assets_ibnu_katsir.zip");
                    zis = new ZipInputStream(is);
                    ZipEntry ze;
                    while ((ze = zis.getNextEntry()) != null) {
                        totalFile += 1;
                        final int x = totalFile;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMessage("Extrak file ke " + x + " "  + " dari +/- 2300 file");
                            }
                        });

                        // A null result means the entry's path would resolve outside destination.
                        // That entry is skipped without being written.
                        File entryFile = resolveEntry(destination, ze.getName());
                        if (entryFile == null) {
                            zis.closeEntry();
                            continue;
                        }

                        if (ze.isDirectory()) {
                            File createDir = entryFile;
                            if (!createDir.isDirectory()) {
                                createDir.mkdirs();
                            }
                        } else {
                            int size;
                            byte[] buffer = new byte[1024];

                            // The wrapper is never closed, because closing it would also close zis
                            // and end the loop over later entries. read returns -1 at the end of
                            // the current entry, which stops the copy.
                            BufferedInputStream bufferedInputStream = new BufferedInputStream(zis);
                            FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

                            while ((size = bufferedInputStream.read(buffer, 0, buffer.length)) >= 0) {
                                bufferedOutputStream.write(buffer, 0, size);
                            }
                            bufferedOutputStream.close();
                            zis.closeEntry();
                            fileOutputStream.close();

                        }
                    }

                    zis.close();
                    // The zip is deleted only after every entry has been read. An extraction
                    // failure jumps to the catch and leaves the zip in place.
                    File zipfile = new File("/data/data/com.apps.zayn.hafalquran/assets_ibnu_katsir.zip");
                    zipfile.delete();

                } catch (Exception e) {
                    System.out.println(e);
                    return "Data Tafsir Ibnu Katsir gagal diekstrak, silakan coba lagi";
                }

            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                return "Data Tafsir Ibnu Katsir gagal didownload, silakan coba lagi";
            }

            // Null after a download and extraction that succeeded.
            return null;
        }

        /**
         * Canonical paths remove "..", "." and symbolic links before comparing. With base "/d",
         * the name "a/b.html" resolves to "/d/a/b.html" and is returned, while "../x" resolves to
         * "/x" and gives null. Appending the separator to basePath stops a sibling such as "/dx"
         * from passing the prefix test.
         */
        private File resolveEntry(String base, String name) throws IOException {
            File baseDir = new File(base);
            File target = new File(baseDir, name);
            String basePath = baseDir.getCanonicalPath();
            String targetPath = target.getCanonicalPath();
            if (targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator)) {
                return target;
            }
            return null;
        }

        /**
         * After a download and extraction that succeeded (a null result), it drops the prompt
         * views and loads the chapter kept in partName and chapterName. Otherwise the prompt stays
         * and the result is shown. The dialog is dismissed last.
         */
        protected void onDownloadFinished(String result) {
            System.out.println("Downloaded");
            if (result != null) {
                Toast.makeText(getContext(), result, Toast.LENGTH_LONG).show();
            } else {
                // Clears the prompt table so only the loaded chapter's WebView remains in
                // container.
                container.removeAllViews();
                loadTafsir(partName, chapterName);
            }
            progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object[] params) {
            // execute received a String[], which Java passes as the varargs array itself, so the
            // cast back to String[] holds.
            return downloadAndExtract((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // The result is null or one of downloadAndExtract's messages, so the String cast
            // always holds.
            onDownloadFinished((String)result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");
            // Built here, on the main thread and before doInBackground starts, so the progress
            // posts from the background loop find it already created. Making it non-cancelable
            // keeps it on screen until onDownloadFinished dismisses it.
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Downloading file....");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }
}
