package common

import android.content.Context
import android.widget.Toast

// Tells the user why a permission is needed.
fun showRationale(context: Context, rationale: String) = Toast.makeText(context, rationale, Toast.LENGTH_LONG).show()
