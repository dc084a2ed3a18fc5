/*
 * Lists fields for the user to pick and hands the picked ones to one of two presenters.
 * newInstance stores a screen string in the arguments. providePresenter reads that string and
 * returns either the export presenter or the mapping presenter from the root scope. The presenter
 * then drives the list through showEmptyView and showFieldInfos. The toolbar's up item calls
 * goBack. The add menu item passes the adapter's current selection to onFieldsChanged.
 */
package unnamed

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.mitavik.mobile.bcr.lite.R
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class AddSalesforceFieldFragment : MvpAppCompatFragment(), FieldInfosView {

    companion object {
        /**
         * The screen string must be one of the two values matched in providePresenter. Any other
         * value makes presenter creation throw an IllegalStateException.
         */
        fun newInstance(screen: String) = AddSalesforceFieldFragment().apply {
            arguments = Bundle().apply {
                putString("SCREEN_KEY", screen)
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: ScreenPresenter

    /**
     * Created once per fragment instance rather than per view, so it outlives a view rebuild and
     * is reattached to each new RecyclerView in onViewCreated.
     */
    private val adapter = SalesforceFieldsAdapter()

    /**
     * A missing arguments bundle or missing key throws "Screen isn't passed". An unknown value
     * throws "Unsupported screen". Both presenters are fetched from the same root scope by class.
     */
    @ProvidePresenter
    fun providePresenter(): ScreenPresenter = arguments
        ?.getString("SCREEN_KEY")
        ?.let { screen ->
            when (screen) {
                "SALESFORCE_ADD_FIELD_TO_EXPORT" ->
                    ScopeManager.openScope("ROOT_SCOPE")
                        .getInstance(SalesforceExportPresenter::class.java)
                "SALESFORCE_ADD_FIELD_TO_MAPPING" ->
                    ScopeManager.openScope("ROOT_SCOPE")
                        .getInstance(MappingPresenter::class.java)
                else -> throw IllegalStateException("Unsupported screen")
            }
        }
        ?: throw IllegalStateException("Screen isn't passed")

    override fun showEmptyView() {
        // Hides the list and reveals the empty-state text. The two views are found by id on every
        // call, so this needs the view to exist, or requireView throws.
        requireView().findViewById<RecyclerView>(ViewIds2.addSalesforceFieldRecyclerView)!!.visibility = View.GONE
        requireView().findViewById<TextView>(ViewIds2.addSalesforceFieldEmptyTextView)!!.visibility = View.VISIBLE
    }

    override fun showFieldInfos(fieldInfos: List<FieldInfo>) {
        // Makes the list visible again and replaces the adapter's data. The empty-state text's
        // visibility is left as it was.
        requireView().findViewById<RecyclerView>(ViewIds2.addSalesforceFieldRecyclerView)!!.visibility = View.VISIBLE
        adapter.setFields(fieldInfos)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reattaches the long-lived adapter with a vertical linear layout. setHasFixedSize tells
        // the RecyclerView that content changes do not resize it.
        requireView().findViewById<RecyclerView>(ViewIds2.addSalesforceFieldRecyclerView)!!.apply {
            adapter = this@AddSalesforceFieldFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(requireView().findViewById<Toolbar>(ViewIds2.addSalesforceFieldToolbar)!!)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_add_salesforce_field, container, false)

    override fun onResume() {
        super.onResume()
        presenter.onExit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.add_salesforce_field, menu)
    }

    /**
     * Handled items return true so the menu event stops here. Every other item falls through to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> true.also { presenter.goBack() }
        R.id.addSalesforceFieldMenuItem -> true.also {
            // The selection is read from the adapter at the moment of the tap, not cached earlier.
            presenter.onFieldsChanged(adapter.getSelectedFields())
        }
        else -> super.onOptionsItemSelected(item)
    }
}
