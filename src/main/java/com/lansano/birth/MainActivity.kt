/*
 * Drives one screen that takes a conception date, derives a due date and related facts through
 * DateUtils, and shows them with images and descriptive strings looked up by resource name.
 * onCreate binds the views, wires the date field and the button, then starts the consent-and-ads
 * flow and repeats it whenever NetworkStatusLiveData reports a connection. The show layout holding
 * the results is revealed by calculateDueDate and hidden again whenever the date field is tapped.
 * Ads load at most once per activity instance, guarded by an atomic flag that every ads call
 * shares.
 */
package com.lansano.birth

import android.content.ContentValues.TAG
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

class MainActivity : AppCompatActivity() {
    private lateinit var conceptionDateInput: EditText
    private lateinit var calculateButton: Button
    private lateinit var dueDateTextView: TextView
    private lateinit var weekOfPregnancyTextView: TextView
    private lateinit var horoscopeSignTextView: TextView
    private lateinit var chineseZodiacAnimalTextView: TextView
    private lateinit var birthstoneTextView: TextView
    private lateinit var networkStatusLiveData: NetworkStatusLiveData

    private lateinit var consentInformation: ConsentInformation
    /**
     * Set by the first initializeMobileAdsSdk call; ads runs on create, on each reconnect and from
     * its consent callback, so this flag limits SDK initialization and the banner load to one
     * time.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        conceptionDateInput = findViewById(R.id.conceptionDateInput)
        calculateButton = findViewById(R.id.calculateButton)
        dueDateTextView = findViewById(R.id.dueDateTextView)
        weekOfPregnancyTextView = findViewById(R.id.weekOfPregnancyTextView)
        horoscopeSignTextView = findViewById(R.id.horoscopeSignTextView)
        chineseZodiacAnimalTextView = findViewById(R.id.chineseZodiacAnimalTextView)
        birthstoneTextView = findViewById(R.id.birthstoneTextView)


        conceptionDateInput.setOnClickListener {
            // Hides the previous results so they are not shown beside a date they were not
            // computed from; they reappear only after the button is pressed again.
            findViewById<LinearLayout>(R.id.show).visibility = View.GONE
            showDatePickerDialog(it) }
        calculateButton.setOnClickListener { calculateDueDate() }

        ads()
        networkStatusLiveData = NetworkStatusLiveData(this)
        // The observer runs for each value posted, and once on registration if a value is already
        // held; only true retriggers ads, which then returns early in initializeMobileAdsSdk after
        // the first initialization.
        networkStatusLiveData.observe(this, Observer { isConnected ->
            if (isConnected) {
                ads()
            }
        })
    }

    private fun showDatePickerDialog(view: View) {
        val datePickerFragment = DatePickerFragment(view)
        datePickerFragment.show(supportFragmentManager, "datePicker")
    }

    private fun calculateDueDate() {
        val conceptionDateStr = conceptionDateInput.text.toString()
        // Only an empty field is rejected here; any other text goes straight to
        // DateUtils.parseDate.
        if (conceptionDateStr.isEmpty()) {
            Toast.makeText(this, getString(R.string.por_favor_ingresa_una_fecha_validad), Toast.LENGTH_SHORT).show()
        } else {
            findViewById<LinearLayout>(R.id.show).visibility = View.VISIBLE
            val conceptionDate = DateUtils.parseDate(conceptionDateStr)
            val dueDate = DateUtils.calculateDueDateFromConception(conceptionDate)
            // formatoFecha parses its input as dd/MM/yyyy, so formatDate's output has to follow
            // that pattern.
            dueDateTextView.text = this.formatoFecha(DateUtils.formatDate(dueDate))
            val weekOfPregnancy = DateUtils.calculateWeekOfPregnancy(dueDate)
            weekOfPregnancyTextView.text = getString(R.string.semana_de_embarazo) + " " + weekOfPregnancy

            // Each lookup below returns an array: element 0 is shown upper-cased and, lower-cased,
            // names the string resource with its description; element 1, lower-cased, names the
            // drawable.
            val horoscopeSign = DateUtils.getHoroscopeSign(dueDate, this)

            horoscopeSignTextView.text = getString(R.string.signo_del_hor_scopo) + " " + horoscopeSign[0].uppercase(Locale.ROOT)
            this.establecerImagenDesdeDrawable(this,
                findViewById(R.id.horoscopo), horoscopeSign[1].lowercase(Locale.ROOT))
            // The second horoscope image uses the same drawable name with a "1" suffix, so both
            // resources must exist for both images to update.
            this.establecerImagenDesdeDrawable(this,
                findViewById(R.id.horoscopo1), horoscopeSign[1].lowercase(Locale.ROOT) + "1")
            this.obtenerValoresDesdeXML(this, horoscopeSign[0].lowercase(Locale.ROOT) , findViewById(R.id.horoscopetext))

            val chineseZodiacAnimal = DateUtils.getChineseZodiacAnimal(dueDate, this)
            chineseZodiacAnimalTextView.text = getString(R.string.animal_del_hor_scopo_chino) + " " + chineseZodiacAnimal[0].uppercase(Locale.ROOT)
            this.establecerImagenDesdeDrawable(this,
                findViewById(R.id.chino), chineseZodiacAnimal[1].lowercase(Locale.ROOT))
            this.obtenerValoresDesdeXML(this, chineseZodiacAnimal[0].lowercase(Locale.ROOT) , findViewById(R.id.chineseZodiacAnimaltext))

            val birthstone = DateUtils.getBirthstone(dueDate, this)
            birthstoneTextView.text = getString(R.string.piedra_de_nacimiento) + " " + birthstone[0].uppercase(Locale.ROOT)
            this.establecerImagenDesdeDrawable(this,
                findViewById(R.id.gema), birthstone[1].lowercase(Locale.ROOT))
            this.obtenerValoresDesdeXML(this, birthstone[0].lowercase(Locale.ROOT) , findViewById(R.id.birthstonetext))

        }
    }
    /**
     * Resolves a drawable by name at runtime; getIdentifier returns 0 for an unknown name, and
     * then the ImageView keeps whatever image it already showed, possibly from a previous result.
     */
    fun establecerImagenDesdeDrawable(context: Context, imageView: ImageView, nombreRecurso: String) {
        try {
            val recursoId = context.resources.getIdentifier(nombreRecurso, "drawable", context.packageName)
            if (recursoId != 0) {
                imageView.setImageResource(recursoId)
            }
        } catch (e: Exception) {
            Toast.makeText(context, getString(R.string.error_al_cargar_la_imagen), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
    /**
     * Same lookup as establecerImagenDesdeDrawable but for string resources; an unknown name
     * leaves the TextView's current text unchanged rather than clearing it.
     */
    fun obtenerValoresDesdeXML(context: Context, nombre: String, text: TextView) {
        try {
            val textoId = context.resources.getIdentifier(nombre, "string", context.packageName)
            if (textoId != 0) {
                text.text = context.resources.getString(textoId)
            }
        } catch (e: Exception) {
            Toast.makeText(context, getString(R.string.error_al_cargar_la_imagen), Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
    /**
     * Rewrites a dd/MM/yyyy date as weekday plus full month name in the given locale, then raises
     * the first letter of the whole string and of the segment after the first slash, which is the
     * month. In a Spanish locale, for example, "lunes" becomes "Lunes" and "marzo" becomes
     * "Marzo". Input that does not match the pattern makes parse throw a ParseException.
     */
    fun formatoFecha(fecha: String, locale: Locale = Locale.getDefault()): String {
        val formatoEntrada = SimpleDateFormat("dd/MM/yyyy", locale)
        val fechaParseEntrada = formatoEntrada.parse(fecha)
        val formatoSalida = SimpleDateFormat("EEEE, dd/MMMM/yyyy", locale)
        val fechaSalida = formatoSalida.format(fechaParseEntrada)
        val fechaSalidaPrimeraLetra = fechaSalida.replaceFirstChar { c -> c.uppercase(locale) }
        val parte = fechaSalidaPrimeraLetra.split("/").toMutableList()
        if (parte.size > 1) {
            parte[1] = parte[1].replaceFirstChar { c -> c.uppercase(locale) }
            return parte.joinToString("/")
        }
        return fechaSalidaPrimeraLetra
    }

    /**
     * Asks the User Messaging Platform for updated consent, shows a form if one is required, and
     * initializes ads only when canRequestAds is true; consentInformation is fetched again on
     * every call.
     */
    fun ads(){
        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()
        consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    // Consent has been gathered.
                    loadAndShowError?.let {
                        // Consent gathering failed.
                        Log.w(
                            TAG, String.format("%s: %s",
                                it.errorCode,
                                it.message)
                        )
                    }

                    // Consent has been gathered.
                    if (consentInformation.canRequestAds()) {
                        initializeMobileAdsSdk()
                    }
                }
            },
            { requestConsentError ->
                // Consent gathering failed.
                Log.w(TAG, String.format("%s: %s",
                    requestConsentError.errorCode,
                    requestConsentError.message))
            })

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk()
        }
    }
    private fun initializeMobileAdsSdk() {
        // getAndSet returns the previous value, so only the first caller proceeds, and later calls
        // from either path in ads return immediately.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }

        // Initialize the Google Mobile Ads SDK.
            MobileAds.initialize(this)
            val adRequest = AdRequest.Builder().build()
            findViewById<AdView>(R.id.adView1).loadAd(adRequest)
    }

}
