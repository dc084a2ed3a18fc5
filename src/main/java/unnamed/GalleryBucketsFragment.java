/*
 * Shows the device's image buckets in a grid and renders each BucketsViewState into the toolbar
 * sort items, the choice action mode, the adapter and the empty or permission-denied views.
 * createPresenter resolves the presenter from a scope opened under the name buckets_scope, and
 * onDetach decides whether to close that scope. Setup follows the lifecycle: onAttach binds the
 * host Callbacks, the permission helper and the saved-state holder, and onViewCreated builds the
 * views on top of them and then requests storage permissions. Selected images and bucket clicks
 * leave only through the host Callbacks, as image Uris or as navigation parameters. Fields set in
 * these callbacks throw UninitializedPropertyAccessException when read before they are set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavik.mobile.gallery.content.GalleryProvider;
import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.HashMap;
import java.util.List;

public final class GalleryBucketsFragment extends MvpAppCompatFragment implements BucketsView {
    /**
     * Read by createPresenter with a default of false, so a bundle without this key yields
     * MultipleChoiceConfig(false).
     */
    private static final String EXTRA_ALLOW_MULTIPLE_CHOICES = "allow_multiple_choices";
    /**
     * Key under which adapterInstanceState stores the adapter's data in the saved bundle.
     */
    private static final String STATE_ADAPTER_DATA_EXTRA = "BucketsAdapter";
    /**
     * View lookups keyed by id. _$_findCachedViewById fills it lazily and onDestroyView empties
     * it, so views from a destroyed layout are not handed out again.
     */
    public HashMap _$_findViewCache;
    /**
     * Replaced in each onViewCreated. The span lookup reads it through access$getBucketsAdapter$p,
     * which throws if the lookup runs before it is set.
     */
    public BucketsAdapter bucketsAdapter;
    /**
     * Built in onAttach, attached to each new RecyclerView in onViewCreated, and written to the
     * bundle in onSaveInstanceState.
     */
    public RecyclerAdapterState adapterInstanceState;
    /**
     * The host cast in onAttach and set to null in onDetach. Every use checks it for null, so host
     * calls made while detached are skipped.
     */
    public Callbacks listener;
    /**
     * Created in onViewCreated and closed in onDestroyView; updateChoice pushes each rendered
     * choice into it.
     */
    public ChoiceActionModeController<BucketImage> modalChoiceMode;
    public NeuralNetworkHintOverlay neuralNetworkHintOverlay;
    public BucketsPresenter presenter;
    /**
     * Set in onAttach. Every permission request, state save and result handler goes through it and
     * throws if onAttach has not run.
     */
    public PermissionsCompat permissionsCompat;
    public FragmentStateHolder savedInstanceStateFix;
    /**
     * These three listener objects live as long as the fragment and are reattached whenever the
     * permission helper or the views are rebuilt.
     */
    public final PermissionCallback permissionsListener = new PermissionCallback(this);
    public final Toolbar.OnMenuItemClickListener menuItemClickListener = new SortMenuListener(this);
    public final BucketActionModeCallback modalChoiceListener = new BucketActionModeCallback(this);
    public static final Companion Companion = new Companion(null);

    public interface Callbacks {
        void onImagesSelected(List<? extends Uri> list);

        void onNavigate(BucketParams params);
    }

    /**
     * spanCount is the same column count given to the GridLayoutManager, so a full-row item fills
     * exactly one row. With 3 columns, a type-1 item returns 3 and any other item returns 1.
     */
    private final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int spanCount;

        public GridSpanSizeLookup(int spanCount) {
            this.spanCount = spanCount;
        }

        // Items of view type 1 take the whole row.
        @Override
        public int getSpanSize(int position) {
            return GalleryBucketsFragment.access$getBucketsAdapter$p(GalleryBucketsFragment.this).getItemViewType(position) == 1 ? this.spanCount : 1;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Overload with an ignored marker argument, used to build the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores the flag under EXTRA_ALLOW_MULTIPLE_CHOICES. createPresenter throws
         * IllegalArgumentException when arguments are null, so a fragment built with the bare
         * constructor fails as soon as its presenter is created.
         */
        public final GalleryBucketsFragment newInstance(boolean allowMultipleChoices) {
            GalleryBucketsFragment galleryBucketsFragment = new GalleryBucketsFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(GalleryBucketsFragment.EXTRA_ALLOW_MULTIPLE_CHOICES, allowMultipleChoices);
            galleryBucketsFragment.setArguments(bundle);
            return galleryBucketsFragment;
        }
    }

    /**
     * Returns the presenter, or throws UninitializedPropertyAccessException if it has not been
     * assigned yet.
     */
    public final BucketsPresenter getPresenter() {
        BucketsPresenter bucketsPresenter = this.presenter;
        if (bucketsPresenter != null) {
            return bucketsPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Reads the multiple-choice flag and opens scopes under the gallery scope text and
     * buckets_scope. It then installs the config into the returned scope and resolves
     * BucketsPresenter from it.
     */
    public final BucketsPresenter createPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            MultipleChoiceConfig multipleChoiceConfig = new MultipleChoiceConfig(arguments.getBoolean(EXTRA_ALLOW_MULTIPLE_CHOICES, false));
            // buckets_scope is the name onDetach closes, which ties the scope's lifetime to the
            // fragment's removal rather than to view recreation.
            Scope scope = ScopeManager.openScopes(GalleryScopes.instance.getText(), "buckets_scope");
            // Installed before getInstance, so the config is in the scope when the presenter is
            // resolved.
            scope.installModules(multipleChoiceConfig);
            Object instance = scope.getInstance(BucketsPresenter.class);
            Intrinsics.checkExpressionValueIsNotNull(instance, "galleryScope.getInstance\u2026etsPresenter::class.java)");
            return (BucketsPresenter) instance;
        } else {
            throw new IllegalArgumentException("Fragment arguments should not be null");
        }
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement Callbacks.
        this.listener = (Callbacks) context;
        // The permission helper and its callback are set up here, before onViewCreated restores
        // the helper's state and requests permissions.
        PermissionsCompat compat = PermissionsCompat.from(this);
        Intrinsics.checkExpressionValueIsNotNull(compat, "PermissionsCompat.from(this)");
        this.permissionsCompat = compat;
        PermissionsCompat compat2 = this.permissionsCompat;
        if (compat2 != null) {
            compat2.setCallback(this.permissionsListener);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        }
        // The holder's saved bundle seeds adapterInstanceState now, and onViewCreated later
        // attaches that state to the RecyclerView. onViewCreated also restores the permission
        // helper from the same bundle.
        this.savedInstanceStateFix = new FragmentStateHolder(this);
        FragmentStateHolder fragmentStateHolder = this.savedInstanceStateFix;
        if (fragmentStateHolder != null) {
            Bundle savedState = fragmentStateHolder.getSavedState();
            this.adapterInstanceState = new RecyclerAdapterState(STATE_ADAPTER_DATA_EXTRA, savedState);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("savedInstanceStateFix");
        throw null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(LayoutIds.fragment_buckets, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou\u2026uckets, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int descriptionResId;
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        PermissionsCompat compat = this.permissionsCompat;
        if (compat != null) {
            FragmentStateHolder fragmentStateHolder = this.savedInstanceStateFix;
            if (fragmentStateHolder != null) {
                // Restored before requestStoragePermissions runs at the end of this method, so the
                // request starts from the saved helper state.
                compat.restoreState(fragmentStateHolder.getSavedState());
                // The action mode starts through ActionModeStarter and reports to
                // modalChoiceListener; onDestroyView closes it.
                this.modalChoiceMode = new ChoiceActionModeController<>(new ActionModeStarter(this), this.modalChoiceListener);
                ((Toolbar) _$_findCachedViewById(ViewIds3.toolbar)).setNavigationOnClickListener(new BackClickListener(this));
                ((Toolbar) _$_findCachedViewById(ViewIds3.toolbar)).inflateMenu(MenuItemIds.menu_gallery);
                ((Toolbar) _$_findCachedViewById(ViewIds3.toolbar)).setOnMenuItemClickListener(this.menuItemClickListener);
                Context requireContext = requireContext();
                Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
                // The column count is a resource value, so it may differ by configuration; the
                // span lookup below receives the same number.
                int integer = getResources().getInteger(com.mitavik.mobile.bcr.lite.R.integer.gallery_grid_column_count);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext, integer);
                gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(integer));
                RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
                recyclerView.setLayoutManager(gridLayoutManager);
                RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
                Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recyclerView");
                recyclerView2.setItemAnimator(new NoChangeItemAnimator());
                ((RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView)).setHasFixedSize(false);
                ((RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView)).addItemDecoration(new GridSpacingDecoration(getResources().getDimensionPixelSize(com.mitavik.mobile.bcr.lite.R.dimen.content_inset_material_8)));
                // A new adapter is made for each view; onDestroyView clears it from the
                // RecyclerView.
                this.bucketsAdapter = new BucketsAdapter();
                BucketsAdapter bucketsAdapter2 = this.bucketsAdapter;
                if (bucketsAdapter2 != null) {
                    bucketsAdapter2.setOnSeeAllClickListener(new CancelRequestAction(bucketsAdapter2, this));
                    bucketsAdapter2.setOnBucketImageClickListener(new ImageCheckListener(this));
                    bucketsAdapter2.setOnBucketClickListener(new BucketClickListener(this));
                    RecyclerView recyclerView3 = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView3, "recyclerView");
                    BucketsAdapter bucketsAdapter3 = this.bucketsAdapter;
                    if (bucketsAdapter3 != null) {
                        recyclerView3.setAdapter(bucketsAdapter3);
                        // Attached only after setAdapter, so the restored state applies to the
                        // adapter just installed.
                        RecyclerAdapterState recyclerAdapterState = this.adapterInstanceState;
                        if (recyclerAdapterState != null) {
                            RecyclerView recyclerView4 = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
                            Intrinsics.checkExpressionValueIsNotNull(recyclerView4, "recyclerView");
                            recyclerAdapterState.attachTo(recyclerView4);
                            // The overlay is built with a RequestPhotosAction for this fragment.
                            // showBuckets, showUnknownState, showDeniedState and onDestroyView
                            // hide it.
                            this.neuralNetworkHintOverlay = new NeuralNetworkHintOverlay(requireContext, new RequestPhotosAction(this));
                            ((Button) _$_findCachedViewById(ViewIds3.requestPermissionsButton)).setOnClickListener(new ViewClickListener4(this));
                            // The empty-state text depends on isEnabled of the CameraView taken
                            // from the gallery scope, not on the current view state.
                            if (ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(CameraView.class).isEnabled()) {
                                descriptionResId = com.mitavik.mobile.bcr.lite.R.string.gallery_there_are_no_buckets_description_with_neural_network;
                            } else {
                                descriptionResId = com.mitavik.mobile.bcr.lite.R.string.gallery_there_are_no_buckets_description;
                            }
                            ((TextView) _$_findCachedViewById(ViewIds3.emptyDescriptionView)).setText(descriptionResId);
                            // Read and write storage are requested on every view creation. Results
                            // come back through permissionsListener, the callback set in onAttach.
                            requestStoragePermissions();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("adapterInstanceState");
                        throw null;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("savedInstanceStateFix");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without write-storage permission, enableNeuralNetwork is skipped, while onPause calls
        // resetNeuralNetwork either way.
        if (PermissionsCompat.hasPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            BucketsPresenter bucketsPresenter = this.presenter;
            if (bucketsPresenter != null) {
                bucketsPresenter.enableNeuralNetwork();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs regardless of permission, so whatever onResume enabled is reset each time the
        // fragment pauses.
        BucketsPresenter bucketsPresenter = this.presenter;
        if (bucketsPresenter != null) {
            bucketsPresenter.resetNeuralNetwork();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        // The adapter is detached before the view cache is cleared, because the lookup still needs
        // the old RecyclerView.
        recyclerView.setAdapter(null);
        ChoiceActionModeController<BucketImage> choiceActionModeController = this.modalChoiceMode;
        if (choiceActionModeController != null) {
            choiceActionModeController.close();
            NeuralNetworkHintOverlay overlay = this.neuralNetworkHintOverlay;
            if (overlay != null) {
                overlay.hide();
                // Cleared last, after the action mode is closed and the overlay hidden, so the
                // next onViewCreated looks up the new layout's views.
                _$_clearFindViewByIdCache();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("neuralNetworkHintOverlay");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("modalChoiceMode");
        throw null;
    }

    @Override
    public void onDetach() {
        // Cleared first, so host calls triggered during detach find no listener.
        this.listener = null;
        PermissionsCompat compat = this.permissionsCompat;
        if (compat != null) {
            compat.setCallback(null);
            Activity activity = getActivity();
            // The scope is closed only when this fragment is going away for good.
            boolean shouldCloseScope = false;
            // Example: the activity is not finishing and state is saved, so the scope stays open.
            // If the activity is not finishing, state is not saved and a parent fragment is
            // removing, the scope closes.
            if (activity == null || !activity.isFinishing()) {
                if (!isStateSaved()) {
                    android.support.v4.app.Fragment parentFragment = getParentFragment();
                    boolean parentRemoving;
                    // Starts at the direct parent and climbs until an ancestor reports isRemoving
                    // or the top is passed; the update clause does all the work.
                    for (parentRemoving = false; !parentRemoving && parentFragment != null; parentRemoving = parentFragment.isRemoving(), parentFragment = parentFragment.getParentFragment()) {
                    }
                    if (isRemoving() || parentRemoving) {
                        shouldCloseScope = true;
                    }
                }
            } else {
                shouldCloseScope = true;
            }
            if (shouldCloseScope) {
                ScopeManager.closeScope("buckets_scope");
            }
            // super.onDetach runs only after the scope decision, which reads isRemoving and
            // isStateSaved while the fragment is still attached.
            super.onDetach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        // Throws if onAttach never ran. Otherwise the adapter data and then the permission
        // helper's state are written into outState.
        RecyclerAdapterState recyclerAdapterState = this.adapterInstanceState;
        if (recyclerAdapterState != null) {
            recyclerAdapterState.saveState(outState);
            PermissionsCompat compat = this.permissionsCompat;
            if (compat != null) {
                compat.saveState(outState);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterInstanceState");
            throw null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PermissionsCompat compat = this.permissionsCompat;
        if (compat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        } else if (!compat.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        PermissionsCompat compat = this.permissionsCompat;
        if (compat == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        } else if (!compat.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Static bridges used by the fragment's listener and helper classes. The two getters throw
     * like the plain accessors when the field is unset.
     */
    public static final void access$requestPermissionsFrom(GalleryBucketsFragment galleryBucketsFragment) {
        galleryBucketsFragment.requestStoragePermissions();
    }

    public static final void access$scrollToTopFrom(GalleryBucketsFragment galleryBucketsFragment) {
        galleryBucketsFragment.scrollToTop();
    }

    public static final void access$sendSelectedImagesFrom(GalleryBucketsFragment galleryBucketsFragment, Choice choice) {
        galleryBucketsFragment.sendSelectedImages(choice);
    }

    public static final BucketsAdapter access$getBucketsAdapter$p(GalleryBucketsFragment galleryBucketsFragment) {
        BucketsAdapter bucketsAdapter2 = galleryBucketsFragment.bucketsAdapter;
        if (bucketsAdapter2 != null) {
            return bucketsAdapter2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
        throw null;
    }

    public static final NeuralNetworkHintOverlay access$getNeuralNetworkHintOverlay$p(GalleryBucketsFragment galleryBucketsFragment) {
        NeuralNetworkHintOverlay overlay = galleryBucketsFragment.neuralNetworkHintOverlay;
        if (overlay != null) {
            return overlay;
        }
        Intrinsics.throwUninitializedPropertyAccessException("neuralNetworkHintOverlay");
        throw null;
    }

    public final void requestStoragePermissions() {
        // Read and write external storage are requested together under request code 1, with the
        // gallery rationale string.
        PermissionsRequest permissionsRequest = new PermissionsRequest(1);
        permissionsRequest.addPermission("android.permission.READ_EXTERNAL_STORAGE");
        permissionsRequest.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionsRequest.setRationale(com.mitavik.mobile.bcr.lite.R.string.permission_rationale_images_gallery);
        Intrinsics.checkExpressionValueIsNotNull(permissionsRequest, "PermissionsRequest(REQUE\u2026rationale_images_gallery)");
        PermissionsCompat compat = this.permissionsCompat;
        if (compat != null) {
            compat.requestPermissions(permissionsRequest);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        }
    }

    /**
     * Nothing happens when no selected item yields a Uri: neither the navigator count nor the host
     * is updated.
     */
    public final void sendSelectedImages(Choice<BucketImage> choice) {
        List<Uri> loadSelectedImages = loadSelectedImages(choice);
        if (!loadSelectedImages.isEmpty()) {
            // The navigator gets the DEVICE_PHOTOS count from the Uri list, which may be smaller
            // than the selection, before the host receives the list.
            ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class).onPhotoCountChanged(AlbumType.DEVICE_PHOTOS, loadSelectedImages.size());
            Callbacks callbacks = this.listener;
            if (callbacks != null) {
                callbacks.onImagesSelected(loadSelectedImages);
            }
        }
    }

    /**
     * Turns the choice into content Uris under the gallery provider's authority. Items that map to
     * null are dropped, so the result can be shorter than the selection and is empty for
     * Choice.SingleChoice.
     */
    public final List<Uri> loadSelectedImages(Choice<BucketImage> choice) {
        Context requireContext = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(requireContext, "requireContext()");
        String authority = GalleryProvider.Companion.getProviderAuthority(requireContext);
        List list;
        // Example: ItemChoice gives a one-element list and MultipleChoice a list of all its items.
        // Any other Choice subtype throws NoWhenBranchMatchedException.
        if (choice instanceof Choice.SingleChoice) {
            list = Collections2.emptyList();
        } else if (choice instanceof Choice.ItemChoice) {
            list = CollectionUtils.singletonList(((Choice.ItemChoice) choice).getItem());
        } else {
            if (!(choice instanceof Choice.MultipleChoice)) {
                throw new NoWhenBranchMatchedException();
            }
            list = StreamUtils.toList(((Choice.MultipleChoice) choice).getItems());
        }
        // Each item is mapped by ItemUriMapper and kept only if LocalFileUriPredicate accepts the
        // result. It is then mapped by UriToFileMapper and turned into a content Uri by
        // FileUriConverter with the provider authority; a null from that last step drops the item.
        return SequenceOps.toList(SequenceOps.filterNotNull(SequenceOps.map(
                SequenceOps.map(SequenceOps.filter(SequenceOps.map(
                        SequenceOps.asSequence(list), ItemUriMapper.INSTANCE), LocalFileUriPredicate.INSTANCE),
                        UriToFileMapper.INSTANCE),
                new FileUriConverter(requireContext, authority))));
    }

    /**
     * Each lookup returns null once the view is gone, so calls after onDestroyView do nothing.
     */
    public final void scrollToTop() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
            final RecyclerView recyclerView2 = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
            if (recyclerView2 != null) {
                final ViewTreeObserver viewTreeObserver = recyclerView2.getViewTreeObserver();
                Intrinsics.checkExpressionValueIsNotNull(viewTreeObserver, "vto");
                if (viewTreeObserver.isAlive()) {
                    // isAlive is checked because adding a listener to a dead ViewTreeObserver
                    // throws IllegalStateException. The listener receives the RecyclerView, the
                    // observer and this fragment, and runs before the next draw after the scroll.
                    viewTreeObserver.addOnPreDrawListener(new GalleryPreDrawListener(recyclerView2, viewTreeObserver, this));
                }
            }
        }
    }

    /**
     * Example: visible false hides the sort action. sortOrder BY_NAME checks only the name item,
     * and any order other than BY_DATE or BY_NAME checks neither item.
     */
    public final void updateSortMenu(boolean visible, SortOrder sortOrder) {
        Toolbar toolbar = (Toolbar) _$_findCachedViewById(ViewIds3.toolbar);
        Intrinsics.checkExpressionValueIsNotNull(toolbar, "toolbar");
        Menu menu = toolbar.getMenu();
        MenuItem findItem = menu.findItem(ViewIds3.action_content_sort);
        Intrinsics.checkExpressionValueIsNotNull(findItem, "appBarMenu.findItem(R.id.action_content_sort)");
        findItem.setVisible(visible);
        MenuItem findItem2 = menu.findItem(ViewIds3.gallery_action_content_sort_by_date);
        Intrinsics.checkExpressionValueIsNotNull(findItem2, "appBarMenu.findItem(R.id\u2026ion_content_sort_by_date)");
        findItem2.setChecked(sortOrder == SortOrder.BY_DATE);
        MenuItem findItem3 = menu.findItem(ViewIds3.gallery_action_content_sort_by_name);
        Intrinsics.checkExpressionValueIsNotNull(findItem3, "appBarMenu.findItem(R.id\u2026ion_content_sort_by_name)");
        findItem3.setChecked(sortOrder == SortOrder.BY_NAME);
    }

    /**
     * The action mode and the adapter get the same choice, so the bar and the checked images
     * follow one state.
     */
    public final void updateChoice(Choice<BucketImage> choice) {
        ChoiceActionModeController<BucketImage> choiceActionModeController = this.modalChoiceMode;
        if (choiceActionModeController != null) {
            choiceActionModeController.setChoice(choice);
            BucketsAdapter bucketsAdapter2 = this.bucketsAdapter;
            if (bucketsAdapter2 != null) {
                bucketsAdapter2.setChoice(choice);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modalChoiceMode");
            throw null;
        }
    }

    @Override
    public void render(BucketsViewState bucketsViewState) {
        Intrinsics.checkParameterIsNotNull(bucketsViewState, "viewState");
        // Menu and choice are refreshed on every state, before the content views that depend on
        // the permission state.
        updateSortMenu(bucketsViewState.isAppBarMenuVisible(), bucketsViewState.getSortOrder());
        updateChoice(bucketsViewState.getChoice());
        PermissionState permissionState = bucketsViewState.getRuntimePermissions();
        // Each known permission state sets every content view itself; any other value leaves the
        // views as they were.
        switch (permissionState) {
            case UNKNOWN:
                showUnknownState();
                break;
            case GRANTED:
                // All three arguments come from the same view state, so list contents, empty views
                // and the hint change together.
                showBuckets(bucketsViewState.getItems(), bucketsViewState.isEmptyViewVisible(), bucketsViewState.isNeuralNetworkHintVisible());
                break;
            case DENIED:
                showDeniedState();
                break;
            default:
                break;
        }
    }

    /**
     * Example: isEmpty true hides the RecyclerView and shows the empty title and description. The
     * denied text and the request button are hidden in both cases.
     */
    public final void showBuckets(List<? extends BucketsViewState.ListItem> items, boolean isEmpty, boolean showHint) {
        BucketsAdapter bucketsAdapter2 = this.bucketsAdapter;
        if (bucketsAdapter2 != null) {
            bucketsAdapter2.setItems(items);
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            ViewUtils2.setVisible(recyclerView, !isEmpty);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds3.emptyTitleView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "emptyTitleView");
            ViewUtils2.setVisible(textView, isEmpty);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds3.emptyDescriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "emptyDescriptionView");
            ViewUtils2.setVisible(textView2, isEmpty);
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds3.permissionsDeniedView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "permissionsDeniedView");
            ViewUtils2.setVisible(textView3, false);
            Button button = (Button) _$_findCachedViewById(ViewIds3.requestPermissionsButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "requestPermissionsButton");
            ViewUtils2.setVisible(button, false);
            // When the hint is requested, the list is scrolled to the top and the overlay is left
            // as it is; otherwise the overlay is hidden.
            if (showHint) {
                scrollToTop();
                return;
            }
            NeuralNetworkHintOverlay overlay = this.neuralNetworkHintOverlay;
            if (overlay != null) {
                overlay.hide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neuralNetworkHintOverlay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
            throw null;
        }
    }

    /**
     * Empties the adapter and hides every content view and the overlay, leaving a blank screen
     * until render gets GRANTED or DENIED.
     */
    public final void showUnknownState() {
        BucketsAdapter bucketsAdapter2 = this.bucketsAdapter;
        if (bucketsAdapter2 != null) {
            bucketsAdapter2.setItems(Collections2.emptyList());
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            ViewUtils2.setVisible(recyclerView, false);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds3.emptyTitleView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "emptyTitleView");
            ViewUtils2.setVisible(textView, false);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds3.emptyDescriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "emptyDescriptionView");
            ViewUtils2.setVisible(textView2, false);
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds3.permissionsDeniedView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "permissionsDeniedView");
            ViewUtils2.setVisible(textView3, false);
            Button button = (Button) _$_findCachedViewById(ViewIds3.requestPermissionsButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "requestPermissionsButton");
            ViewUtils2.setVisible(button, false);
            NeuralNetworkHintOverlay overlay = this.neuralNetworkHintOverlay;
            if (overlay != null) {
                overlay.hide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neuralNetworkHintOverlay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
            throw null;
        }
    }

    /**
     * Empties the adapter and shows only the denied text and the request button, whose click
     * listener was set in onViewCreated.
     */
    public final void showDeniedState() {
        BucketsAdapter bucketsAdapter2 = this.bucketsAdapter;
        if (bucketsAdapter2 != null) {
            bucketsAdapter2.setItems(Collections2.emptyList());
            RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(ViewIds3.recyclerView);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
            ViewUtils2.setVisible(recyclerView, false);
            TextView textView = (TextView) _$_findCachedViewById(ViewIds3.emptyTitleView);
            Intrinsics.checkExpressionValueIsNotNull(textView, "emptyTitleView");
            ViewUtils2.setVisible(textView, false);
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds3.emptyDescriptionView);
            Intrinsics.checkExpressionValueIsNotNull(textView2, "emptyDescriptionView");
            ViewUtils2.setVisible(textView2, false);
            TextView textView3 = (TextView) _$_findCachedViewById(ViewIds3.permissionsDeniedView);
            Intrinsics.checkExpressionValueIsNotNull(textView3, "permissionsDeniedView");
            ViewUtils2.setVisible(textView3, true);
            Button button = (Button) _$_findCachedViewById(ViewIds3.requestPermissionsButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "requestPermissionsButton");
            ViewUtils2.setVisible(button, true);
            NeuralNetworkHintOverlay overlay = this.neuralNetworkHintOverlay;
            if (overlay != null) {
                overlay.hide();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("neuralNetworkHintOverlay");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
            throw null;
        }
    }

    @Override
    public void showImageSelectionError(BucketImage bucketImage, Throwable throwable) {
        String str;
        Intrinsics.checkParameterIsNotNull(bucketImage, "bucketImage");
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        // An empty title selects the generic message; otherwise the title is formatted into the
        // named message.
        if (bucketImage.getTitle().length() == 0) {
            str = getString(com.mitavik.mobile.bcr.lite.R.string.gallery_image_can_not_be_selected);
        } else {
            str = getString(com.mitavik.mobile.bcr.lite.R.string.gallery_image_x_can_not_be_selected, bucketImage.getTitle());
        }
        Intrinsics.checkExpressionValueIsNotNull(str, "when {\n            bucke\u2026ketImage.title)\n        }");
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(requireContext(), str, 0).show();
    }

    @Override
    public void onBucketClicked(Bucket bucket) {
        Intrinsics.checkParameterIsNotNull(bucket, "bucket");
        Callbacks callbacks = this.listener;
        if (callbacks != null) {
            // Navigates to the bucket's album by its id; skipped when no host is attached.
            callbacks.onNavigate(new BucketParams.UserAlbum(bucket.getId()));
        }
    }

    /**
     * Every change of selection is passed to the host as a Selection route holding the current
     * items, which is empty for Choice.SingleChoice. The card finder's "see all" sends it, and the
     * host opens the sorted album with these items picked.
     */
    @Override
    public void onChoiceChanged(Choice<BucketImage> choice) {
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Callbacks callbacks = this.listener;
        if (callbacks != null) {
            // Builds the same item list as loadSelectedImages, but passes the BucketImage items
            // themselves without the Uri mapping.
            List list;
            if (choice instanceof Choice.SingleChoice) {
                list = Collections2.emptyList();
            } else if (choice instanceof Choice.ItemChoice) {
                list = CollectionUtils.singletonList(((Choice.ItemChoice) choice).getItem());
            } else {
                if (!(choice instanceof Choice.MultipleChoice)) {
                    throw new NoWhenBranchMatchedException();
                }
                list = StreamUtils.toList(((Choice.MultipleChoice) choice).getItems());
            }
            // Called even with an empty list, unlike sendSelectedImages, which does nothing when
            // there are no Uris.
            callbacks.onNavigate(new BucketParams.SortedAlbum(list));
        }
    }

    /**
     * A null lookup result is stored too, but a stored null reads as a miss, so that id is
     * searched again on the next call. Without a fragment view, the method returns null and caches
     * nothing.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Empties the map but keeps it allocated; does nothing if no lookup has happened yet.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
