/*
 * Shows the Salesforce field mapping as a RecyclerView list and forwards every user action to
 * SalesforceMappingPresenter, which the MVP library injects from createPresenter's result. The
 * presenter drives the screen back through the RecognitionView2 methods: the rows, the sign-in
 * button, the progress bar and a toast. The ExportFieldsAdapter reports row events through the
 * TextCallback methods, each passing the row's field key. Those view methods look their views up
 * by id through getView on every call, so they need the fragment's view to exist.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.mitavik.mobile.bcr.lite.R;
import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import java.util.List;

/**
 * The Salesforce mapping screen: which card field fills each Salesforce lead field. Not
 * signed in, it shows the sign-in button; signed in, the mapping rows.
 */
public final class SalesforceSettingsFragment extends MvpAppCompatFragment implements RecognitionView2, TextCallback {

    /**
     * Set by the MVP library from createPresenter's result; every button, menu item and row event
     * below goes through it.
     */
    @InjectPresenter
    public SalesforceMappingPresenter presenter;

    /**
     * Built with the fragment as its TextCallback, so row taps, switches and deletes come back to
     * the onText methods below. As a field of the fragment it outlives a re-created view and keeps
     * the rows last given to showItems.
     */
    public final ExportFieldsAdapter adapter = new ExportFieldsAdapter(this);

    public static SalesforceSettingsFragment newInstance() {
        return new SalesforceSettingsFragment();
    }

    @ProvidePresenter
    public final SalesforceMappingPresenter createPresenter() {
        // Resolved from the root scope; if the lookup yields null, the not-null check throws
        // instead of handing the library a null presenter.
        Object instance = ScopeManager.openScope("ROOT_SCOPE").getInstance(SalesforceMappingPresenter.class);
        Intrinsics.checkNotNullExpressionValue(instance, "Toothpick.openScope(ROOT_SCOPE).getInstance(SalesforceMappingPresenter::class.java)");
        return (SalesforceMappingPresenter) instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_salesforce_mapping, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.salesforceMappingRecyclerView);
        // The list lays out no rows until it has a layout manager, so this is set before the
        // adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // The sign-in button only starts the presenter's pre-sign-in flow; whether it is shown is
        // decided by setButtonEnabled.
        view.findViewById(R.id.salesforceMappingSignInButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openPreSignIn();
            }
        });
        // The host must be an AppCompatActivity or this cast fails. Making the layout's toolbar
        // the action bar is what lets its up arrow arrive as android.R.id.home in
        // onOptionsItemSelected.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar((Toolbar) view.findViewById(R.id.salesforceMappingToolbar));
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.salesforce_mapping_toolbar_title);
        // Without this the fragment's onCreateOptionsMenu is never called, and the reset and
        // add-field items never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from another screen counts as a new screen view.
        presenter.trackScreenView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Adds the reset and add-field items that onOptionsItemSelected matches by id.
        inflater.inflate(R.menu.salesforce_mapping, menu);
    }

    /**
     * Up goes back; the reset item maps every field to its default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            presenter.navigateBack();
            return true;
        }
        if (item.getItemId() == R.id.resetMappingMenuItem) {
            presenter.completeMapping();
            return true;
        }
        if (item.getItemId() == R.id.addSalesforceFieldMenuItem) {
            presenter.addField();
            return true;
        }
        // Each handled item returns true so that no one else handles it; any other item goes to
        // the default handling.
        return super.onOptionsItemSelected(item);
    }

    /** The presenter's "loading" pair: true shows the mapping rows, false hides them. */
    @Override
    public void setLoading(boolean visible) {
        ViewUtils.setVisible(getView().findViewById(R.id.salesforceMappingRecyclerView), visible);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        // Despite its name, enabled switches the sign-in button's visibility, not whether it can
        // be clicked.
        ViewUtils.setVisible(getView().findViewById(R.id.salesforceMappingSignInButton), enabled);
    }

    @Override
    public void showItems(List<ExportState> list) {
        adapter.setItems(list);
    }

    @Override
    public void hideProgress() {
        // Only hides the bar; nothing in this fragment shows it again.
        ViewUtils.setVisible(getView().findViewById(R.id.salesforceMappingProgressBar), false);
    }

    @Override
    public void retry() {
        // A retry from the view runs the presenter's sign-in check again.
        presenter.checkSignIn();
    }

    /** A field was added: the list shows its new last row. */
    @Override
    public void smoothScrollToLastPosition() {
        ((RecyclerView) getView().findViewById(R.id.salesforceMappingRecyclerView)).smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    @Override
    public void showLongMessage() {
        // Uses the long toast length so the mapping intro text stays readable.
        Toast.makeText(requireContext(), R.string.salesforce_mapping_intro, Toast.LENGTH_LONG).show();
    }

    /** The row's switch: map the field with or without its additional data. */
    @Override
    public void onTextSelected(String nameKey, boolean isSelected) {
        presenter.setMapping(nameKey, isSelected);
    }

    /** A tap on the row: pick the card value for the field. */
    @Override
    public void onTextSubmitted(String nameKey) {
        presenter.pickBcrValueForField(nameKey);
    }

    @Override
    public void onTextCleared(String nameKey) {
        // Goes to pickBcrValue, while onTextSubmitted goes to pickBcrValueForField; both pass the
        // row's field key.
        presenter.pickBcrValue(nameKey);
    }

    /** The row's delete button. */
    @Override
    public void onTextEntered(String nameKey) {
        // The field key identifies which mapping the presenter removes.
        presenter.removeMapping(nameKey);
    }
}
