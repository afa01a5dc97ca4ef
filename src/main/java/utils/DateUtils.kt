@file:JvmName("DateUtilsKt")

package utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.android.volley.VolleyError
import com.google.android.material.textfield.TextInputLayout
import org.json.JSONException
import org.json.JSONObject
import sigue.com.privada.App
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale

/** Headers of the new API: the stored user and password (none without prefs). */
fun buildHeaders(prefs: SharedPreferences?): MutableMap<String, String> {
    val headers = HashMap<String, String>()
    if (prefs != null) {
        // A missing value goes as "", so with prefs both headers are always sent.
        headers["idUsuario"] = prefs.getString(App.getUserKey(), "") ?: ""
        headers["contrasena"] = prefs.getString(App.getPasswordKey(), "") ?: ""
    }
    return headers
}

/** Headers of the old API, whose credentials travel in the URL: none. */
fun headers(): MutableMap<String, String> = HashMap()

/** Language of the device ("es", "en", ...), sent as Accept-Language. */
fun acceptLanguage(): String = Locale.getDefault().language

fun getVersionName(context: Context): String =
    context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

fun getOsVersion(): String = Build.VERSION.RELEASE

fun defaultDatePrefs(): IntArray = IntArray(0)

/** Shows a dialog with title, message and an OK button; kind is 1 at every call. */
fun showAlert(context: Context, title: String?, message: String?, kind: Int) {
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** Shows a dialog with the message that cannot be dismissed, and returns it. */
fun showProgressDialog(context: Context, message: String?): android.app.AlertDialog =
    android.app.AlertDialog.Builder(context).setMessage(message).setCancelable(false).show()

/** value, read with inPattern, written with outPattern; value itself when it does not parse. */
fun formatDate(inPattern: String, outPattern: String, value: String?): String = try {
    // A null value throws at !! and the catch returns ""; a value that does not parse comes back
    // unchanged.
    SimpleDateFormat(outPattern, Locale.getDefault()).format(SimpleDateFormat(inPattern, Locale.getDefault()).parse(value!!)!!)
} catch (e: Exception) {
    value ?: ""
}

/** Amount with thousands separators and two decimals, e.g. 1,500.00. */
fun formatMoney(amount: Float): String = String.format(Locale.US, "%,.2f", amount)

/** Amount in pesos, e.g. $1,500.00 MXN. */
fun formatCurrency(amount: Float): String = "$" + formatMoney(amount) + " MXN"

/** Every word with its first letter upper case and the rest lower case. */
fun toTitleCase(text: String?): String =
    (text ?: "").lowercase().split(" ").joinToString(" ") { it.replaceFirstChar(Char::titlecase) }

/** Name of the month 1..12. */
fun monthName(month: Int): String = toTitleCase(DateFormatSymbols.getInstance().months[month - 1])

fun getText(layout: TextInputLayout): String = layout.editText?.text.toString()

fun shareText(activity: Activity, text: String?) {
    activity.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), null))
}

fun openUrl(context: Context, url: Int) {
    // url is a string resource id; with no app to view it, startActivity throws
    // ActivityNotFoundException.
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(url))))
}

/** The JSON body of a failed reply. */
@Throws(JSONException::class)
fun parseVolleyError(error: VolleyError): JSONObject = JSONObject(String(error.networkResponse?.data ?: ByteArray(0)))
