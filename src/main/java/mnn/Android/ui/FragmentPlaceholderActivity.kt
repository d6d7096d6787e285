package mnn.Android.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mnn.Android.R

/**
 * Activity that shows one fragment, made by [createFragment], with the intent's fragment arguments
 * (else its extras) as its arguments. Results of the screen go back to the caller through [setResult].
 */
abstract class FragmentPlaceholderActivity : AppCompatActivity() {

    abstract fun createFragment(): BaseFragment

    /**
     * The shown fragment, or null before it is added.
     */
    val fragment: BaseFragment?
        get() = supportFragmentManager.findFragmentById(R.id.main_fragment_container) as? BaseFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_oldmnn)
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            val fragment = createFragment()
            if (fragment.arguments == null) {
                fragment.arguments = intent.getBundleExtra(ScreenIntentData.INTENT_FRAGMENT_ARGUMENTS) ?: intent.extras
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commit()
        }
    }

    override fun onBackPressed() {
        if (fragment?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }
}
