package timeutils

import com.google.firebase.Timestamp
import java.text.SimpleDateFormat
import java.util.Locale

/** The time as "yyyy-MM-dd HH:mm:ss", or an empty string when there is none. */
fun formatDate(timestamp: Timestamp?): String {
    timestamp ?: return ""
    return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(timestamp.toDate())
}
