/*
 * Shows the screen before a Salesforce sign-in that runs through KloudlessSignInActivity. The
 * fragment gets the next screen name in its arguments and hands it to a presenter from the root
 * scope. The sign-in button, the up arrow and the activity result are forwarded to that presenter,
 * which in turn toggles the progress bar and the button and asks for the sign-in screen to open.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar

import com.mitavik.mobile.bcr.lite.R
import com.mitavik.mobile.kloudless.ui.view.KloudlessSignInActivity
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class PreSignInFragment : MvpAppCompatFragment(), PreSignInView {
    companion object PreSignInFragmentFactory {
        /**
         * Tags the sign-in activity launch so that onActivityResult can tell its result apart from
         * others.
         */
        private const val SIGN_IN_REQUEST_CODE = 1

        fun newInstance(nextScreen: String): Fragment {
            return PreSignInFragment().apply {
                arguments = Bundle().apply {
                    putString("NEXT_SCREEN_KEY", nextScreen)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: SalesforceSignInPresenter

    /**
     * The next screen argument is required, and presenter creation throws without it.
     */
    @ProvidePresenter
    fun createPresenter(): SalesforceSignInPresenter {
        val presenter = ScopeManager.openScope("ROOT_SCOPE")
            .getInstance(SalesforceSignInPresenter::class.java)

        presenter.setNextScreen(
            arguments?.getString("NEXT_SCREEN_KEY") ?: throw IllegalStateException("No next screen")
        )

        return presenter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_salesforce_pre_sing_in, container, false)

    /**
     * Clicks on the button go through a PresenterDelegateClickListener built with this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val button = view.findViewById<Button>(R.id.preSignInButton)!!
        button.setOnClickListener(PresenterDelegateClickListener(this))
        val activity = requireActivity() as AppCompatActivity
        val toolbar = view.findViewById<Toolbar>(R.id.preSignInToolbar)
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        presenter.trackScreen()
    }

    /**
     * Only the up arrow is handled here; it navigates back and consumes the event.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                presenter.navigateBack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun toggleProgressBarVisibility(visible: Boolean) {
        val progress = requireView().findViewById<ProgressBar>(R.id.preSignInProgressBar)!!
        progress.visibleIf = visible
    }

    override fun toggleSignInButtonVisibility(enabled: Boolean) {
        val view = requireView()
        view.findViewById<Button>(R.id.preSignInButton)!!.visibleIf = enabled
    }

    /**
     * The result of this launch comes back to onActivityResult under SIGN_IN_REQUEST_CODE.
     */
    override fun openSignInScreen() {
        startActivityForResult(
            KloudlessSignInActivity.Companion().createIntent(requireContext(), "salesforce"),
            SIGN_IN_REQUEST_CODE
        )
    }

    /**
     * Any result for the sign-in request, whatever its resultCode or data, is passed on as
     * onSignInClicked; other requests go to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == SIGN_IN_REQUEST_CODE) {
            presenter.onSignInClicked()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
