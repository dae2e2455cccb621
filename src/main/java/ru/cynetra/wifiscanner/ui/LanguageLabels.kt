package ru.cynetra.wifiscanner.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.cynetra.wifiscanner.R

/**
 * Label of a language row in the settings menu: the flag of the language's main country and the
 * language's name in itself, as DebugScreenLambda.lambda24-29 write theirs. Literals, so they read
 * the same whatever the current locale. The code "" (follow the system) is the one translated row.
 */
fun languageLabel(code: String): @Composable () -> Unit = {
    val label = if (code.isEmpty()) stringResource(R.string.language_default)
        else ownNames.getValue(code).let { (country, name) -> "${flag(country)}  $name" }
    Text(label)
}

// A flag emoji is the country code written in regional indicator letters (U+1F1E6 is "A").
private fun flag(country: String) = country.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")

// Language code as the menu sets it -> (main country, name of the language in itself)
private val ownNames = mapOf(
    "en" to ("US" to "English"),
    "es" to ("ES" to "Español"),
    "fil" to ("PH" to "Filipino"),
    "fr" to ("FR" to "Français"),
    "hr" to ("HR" to "Hrvatski"),
    "in" to ("ID" to "Indonesia"),
    "it" to ("IT" to "Italiano"),
    "jv" to ("ID" to "Jawa"),
    "lv" to ("LV" to "Latviešu"),
    "lt" to ("LT" to "Lietuvių"),
    "hu" to ("HU" to "Magyar"),
    "ms" to ("MY" to "Melayu"),
    "nl" to ("NL" to "Nederlands"),
    "nb" to ("NO" to "Norsk bokmål"),
    "uz" to ("UZ" to "O‘zbek"),
    "pl" to ("PL" to "Polski"),
    "pt" to ("BR" to "Português"),
    "ro" to ("RO" to "Română"),
    "sk" to ("SK" to "Slovenčina"),
    "sl" to ("SI" to "Slovenščina"),
    "fi" to ("FI" to "Suomi"),
    "sv" to ("SE" to "Svenska"),
    "vi" to ("VN" to "Tiếng Việt"),
    "tr" to ("TR" to "Türkçe"),
    "el" to ("GR" to "Ελληνικά"),
    "bg" to ("BG" to "Български"),
    "kk" to ("KZ" to "Қазақ тілі"),
    "ru" to ("RU" to "Русский"),
    "sr" to ("RS" to "Српски"),
    "uk" to ("UA" to "Українська"),
    "ka" to ("GE" to "ქართული"),
    "iw" to ("IL" to "עברית"),
    "ar" to ("EG" to "العربية"),
    "fa" to ("IR" to "فارسی"),
    "ne" to ("NP" to "नेपाली"),
    "hi" to ("IN" to "हिन्दी"),
    "bn" to ("BD" to "বাংলা"),
    "pa" to ("IN" to "ਪੰਜਾਬੀ"),
    "th" to ("TH" to "ไทย"),
    "lo" to ("LA" to "ລາວ"),
    "km" to ("KH" to "ខ្មែរ"),
    "ko" to ("KR" to "한국어"),
    "ja" to ("JP" to "日本語"),
)
