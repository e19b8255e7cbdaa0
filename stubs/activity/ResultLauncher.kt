// Stand-in name for activity's ActivityResultLauncher<Intent> (androidx.activity.result).
package activity

typealias ResultLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
