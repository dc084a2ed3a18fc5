/*
 * Shows a list of fields and values to export and forwards each user action to an
 * ExportDataPresenter. The presenter drives the screen back through the ExportTextView,
 * ExportErrorView and ExportMenuView callbacks. It fills the adapter, toggles the loading bar, the
 * list and the export progress dialog, and reports failures either inline or as a dialog. Menu
 * items, the toolbar's up arrow, dialog cancellation and the text callbacks all end in presenter
 * calls. The view getters look views up on every access, so they work only while the fragment's
 * view exists.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.mitavik.mobile.bcr.lite.R
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.ProgressBar
import android.widget.TextView

class SalesforceExportFragment : MvpAppCompatFragment(), ExportTextView, ExportErrorView, ExportMenuView {

    /**
     * Created once per fragment instance, so the same adapter is reattached whenever the view is
     * recreated.
     */
    private val adapter = ExportFieldsAdapter(this)

    // The views of fragment_salesforce_field_and_value, looked up by id.
    private val fieldAndValueRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.fieldAndValueRecyclerView)!!
    private val fieldAndValueToolbar get() = requireView().findViewById<Toolbar>(R.id.fieldAndValueToolbar)!!
    private val progressBar get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
    private val errorTextView get() = requireView().findViewById<TextView>(R.id.errorTextView)!!
    private val bcrFieldTextView get() = requireView().findViewById<TextView>(R.id.bcrFieldTextView)!!
    private val salesforceFieldTextView get() = requireView().findViewById<TextView>(R.id.salesforceFieldTextView)!!

    @InjectPresenter
    lateinit var presenter: ExportDataPresenter

    @ProvidePresenter
    fun providePresenter(): ExportDataPresenter {
        // The presenter is taken from the scope opened under "ROOT_SCOPE" rather than constructed
        // here; @ProvidePresenter makes the MVP library use this method when it needs a new
        // instance.
        return ScopeManager.openScope("ROOT_SCOPE").getInstance(ExportDataPresenter::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_salesforce_field_and_value, container, false)
    }

    override fun showFieldAndValues(states: List<ExportState>) {
        adapter.setItems(states)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fieldAndValueRecyclerView.adapter = adapter
        // setHasFixedSize tells RecyclerView that changes to the content do not alter the list's
        // own size.
        fieldAndValueRecyclerView.setHasFixedSize(true)
        fieldAndValueRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        fieldAndValueToolbar.setNavigationIcon(R.drawable.ic_close)

        val activity = requireActivity() as AppCompatActivity

        // The toolbar becomes the activity's action bar, so the up arrow reaches
        // onOptionsItemSelected as android.R.id.home, and setHasOptionsMenu makes
        // onCreateOptionsMenu run.
        activity.setSupportActionBar(fieldAndValueToolbar)
        activity.supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setTitle(getString(R.string.salesforce_export_toolbar_title))
        }
        setHasOptionsMenu(true)
    }

    override fun smoothScrollToLastPosition() {
        fieldAndValueRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun toggleExportProgressBarVisibility(show: Boolean) {
        val title = getString(R.string.salesforce_export_in_progress_dialog_title)
        // 0 identifies this progress dialog in onCancelClick
        ProgressDialogs.toggleProgressDialogVisibility(this, show, title, 0)
    }

    override fun onCancelClick(dialogId: Int) {
        // Only dialog id 0, the export progress dialog, is expected; any other id throws instead
        // of cancelling the export.
        if (dialogId != 0) {
            throw IllegalStateException("Unknown cancel click")
        }
        presenter.cancelExport()
    }

    override fun showErrorDialog(message: String, errorReport: Uri) {
        val builder = AlertDialog.Builder(requireContext())
        // Because the dialog is not cancelable, it closes only through its buttons.
        builder.setCancelable(false)
        builder.setTitle(R.string.salesforce_export_error_dialog_title)
        builder.setMessage(message)

        // The report button appears only when a report Uri other than Uri.EMPTY is supplied.
        if (errorReport != Uri.EMPTY) {
            builder.setNeutralButton(R.string.salesforce_export_error_dialog_action_report,
                ReportClickListener(this, message, errorReport))
        }

        builder.setPositiveButton(R.string.action_ok, NoOpDialogClickListener.INSTANCE)
        builder.create().show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item returns true to consume the event, and unknown ids fall through to the
        // default handling.
        return when (item.itemId) {
            R.id.addFieldsToExportMenuItem -> {
                presenter.addFieldToExport()
                true
            }
            R.id.exportMenuItem -> {
                presenter.loadExportData()
                true
            }
            android.R.id.home -> {
                presenter.goBack()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.salesforce_export, menu)
    }

    override fun toggleLoadingProgressBarVisibility(show: Boolean) {
        ViewUtils.setVisible(progressBar, show)
    }

    override fun showErrorState(error: String) {
        // Shows the message and recolors both header texts with the error colors.
        errorTextView.text = error
        errorTextView.visibility = View.VISIBLE

        val context = requireContext()

        bcrFieldTextView.setTextColor(ContextColors.getColor(context, R.color.salesforce_error_color))
        salesforceFieldTextView.setTextColor(ContextColors.getColor(context, R.color.salesforce_fields_error_color))

        // The check keeps repeated error calls from stacking a second offset decoration on the
        // list.
        if (fieldAndValueRecyclerView.itemDecorationCount == 0) {
            fieldAndValueRecyclerView.addItemDecoration(TopItemOffsetDecoration(this))
        }
    }

    override fun toggleListVisibility(show: Boolean) {
        ViewUtils.setVisible(fieldAndValueRecyclerView, show)
    }

    /**
     * Each text callback forwards its nameKey to one presenter call: submitted to
     * openEditTextValue, cleared to pickValueForExport, selected to setExportFlag and entered to
     * deleteExport.
     */
    override fun onTextSubmitted(nameKey: String) {
        presenter.openEditTextValue(nameKey)
    }

    override fun onTextCleared(nameKey: String) {
        presenter.pickValueForExport(nameKey)
    }

    override fun onTextSelected(nameKey: String, isChecked: Boolean) {
        presenter.setExportFlag(nameKey, isChecked)
    }

    override fun onTextEntered(nameKey: String) {
        presenter.deleteExport(nameKey)
    }

    fun startShare(uri: Uri) {
        val context = requireContext()
        val contentResolver = context.contentResolver

        // The MIME type comes from the content resolver for this uri, and the read grant lets the
        // chosen app open the content uri.
        val intent = Intent(Intent.ACTION_SEND)
            .setType(contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The chooser is started with no title.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onResume() {
        super.onResume()
        // Notifies the presenter on every resume, not only the first one.
        presenter.onContinue()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = SalesforceExportFragment()
    }
}
