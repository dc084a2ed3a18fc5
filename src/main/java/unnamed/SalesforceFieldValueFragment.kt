/*
 * Lets the user type a value for one Salesforce field and export it. newInstance packs a required
 * name key and an optional error text into the arguments. providePresenter fetches the export
 * presenter from the root scope and copies both into it. The presenter fills the screen through
 * setTitle, setValue and setEditedValue. The save item sends the typed text to exportWithValue.
 * The up item hides the keyboard and closes the screen.
 */
package unnamed

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import com.mitavik.mobile.bcr.lite.R
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class SalesforceFieldValueFragment : MvpAppCompatFragment(), ExportView {

    companion object {
        fun newInstance(arguments: Arguments) = SalesforceFieldValueFragment().apply {
            this.arguments = Bundle().apply {
                putString("NAME_KEY", arguments.nameKey)
                putString("ERROR_KEY", arguments.errorText)
            }
        }
    }

    /**
     * errorText may be null. A null value is then stored in the bundle as well.
     */
    data class Arguments(val nameKey: String, val errorText: String?)

    @InjectPresenter
    lateinit var presenter: ExportPresenter

    @ProvidePresenter
    fun providePresenter(): ExportPresenter = ScopeManager.openScope("ROOT_SCOPE")
        .getInstance(ExportPresenter::class.java)
        .also { presenter ->
            presenter.nameKey = arguments?.getString("NAME_KEY")
                ?: throw IllegalStateException("Name key isn't passed")
            // initialValue comes from the ERROR_KEY argument, so it is null when no error text was
            // passed.
            presenter.initialValue = arguments
                ?.getString("ERROR_KEY")
        }

    override fun setTitle(fieldName: String) {
        requireView().findViewById<TextView>(ViewIds2.salesforceNameTextView)!!.text = fieldName
    }

    override fun setValue(value: String) {
        // After setting the text, the cursor is moved to its end. For example, the value "abc"
        // leaves the selection at 3, ready for appending.
        requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!.setText(value).also {
            requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!.setSelection(
                requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!.text.length
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as AppCompatActivity).apply {
            // The layout must contain a view with this toolbar id, or the non-null assertion
            // throws.
            setSupportActionBar(requireView().findViewById<Toolbar>(ViewIds2.addSalesforceFieldToolbar)!!)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        setHasOptionsMenu(true)
        // The keyboard opens as soon as the view is created, so the user can start typing right
        // away.
        KeyboardUtils.showKeyboard(requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.salesforce_edit_text_value, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_salesforce_edit_text_value, container, false)

    override fun onResume() {
        super.onResume()
        presenter.trackClose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> true.also {
            hideKeyboard(requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!)
            presenter.closeScreen()
        }
        // The text is read and handed to the presenter first. Only after that is the keyboard
        // hidden.
        R.id.saveTextValueMenuItem -> true.also {
            presenter.exportWithValue(
                requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!.text.toString()
            )
            hideKeyboard(requireView().findViewById<EditText>(ViewIds2.exportValueEditText)!!)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun setEditedValue(errorText: String) {
        // Shows the text and makes the error view visible. Nothing in this class hides it again.
        requireView().findViewById<TextView>(ViewIds2.errorTextView)!!.apply {
            text = errorText
            visibility = View.VISIBLE
        }
    }
}
