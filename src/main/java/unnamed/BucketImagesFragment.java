/*
 * Fragment that shows one gallery bucket's images in a grid, with a bucket spinner, a sort menu in
 * the toolbar and single or multiple image choice. Its presenter comes from createPresenter, which
 * the binder calls. createPresenter opens "bucket_images_scope" and feeds it the "params" and
 * "allow_multiple_choices" arguments. The presenter then pushes BucketImagesViewState objects to
 * showState, which redraws the title, spinner, sort menu and choice mode, then either the grid
 * with its empty texts or the permission views. Storage permission goes through a
 * PermissionsCompat set up in onAttach, which every later lifecycle hook needs. Chosen images
 * become URIs that go to the host activity, which must implement OnImagesSelectedListener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mitavik.mobile.gallery.content.GalleryProvider;
import com.arellomobile.mvp.MvpAppCompatFragment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BucketImagesFragment extends MvpAppCompatFragment implements ScenarioView {
    /**
     * Holds newInstance, the factory that writes the arguments onViewCreated and createPresenter
     * later read.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Maps a view id to its View, filled lazily by findViewCached; null until the first lookup and
     * emptied in onDestroyView so views of a destroyed layout are not handed out again.
     */
    public HashMap viewCacheMap;
    /**
     * Written by BucketImagesPresenterBinder.bind; getPresenter and the lifecycle hooks throw
     * UninitializedPropertyAccessException if it is read before that.
     */
    public BucketImagesPresenter presenter;
    /**
     * The host context cast in onAttach and set to null in onDetach; while it is null,
     * notifyImagesSelected skips the delivery.
     */
    public OnImagesSelectedListener imagesSelectedListener;
    /**
     * Created in onAttach; onActivityResult, onRequestPermissionsResult, onSaveInstanceState,
     * onViewCreated and requestPermissions all throw if they run before that.
     */
    public PermissionsCompat permissionsCompat;
    /**
     * The listeners are built once per fragment instance, so the same object can be removed and
     * set again, as updateBuckets does with spinnerItemListener.
     */
    public final PermissionRequestListener permissionsCallback = new PermissionRequestListener(this);
    public final SpinnerItemSelectionListener spinnerItemListener = new SpinnerItemSelectionListener(this);
    public final Toolbar.OnMenuItemClickListener menuItemListener = new ToolbarMenuListener(this);
    public BucketSpinnerAdapter bucketsAdapter;
    /**
     * Read from the "params" argument in onViewCreated; its subtype picks the Navigator call there
     * and the AlbumType in notifyImagesSelected.
     */
    public BucketParams bucketParams;
    public BucketImagesAdapter imagesAdapter;
    /**
     * Built in onViewCreated and closed in onDestroyView; updateChoiceMode throws if showState
     * arrives before onViewCreated.
     */
    public ChoiceActionModeController<BucketImage> modalChoiceMode;
    public final BucketActionModeCallback2 choiceModeListener = new BucketActionModeCallback2(this);

    // Static accessors used by the fragment's listener and helper classes.
    public static final BucketImagesAdapter accessImagesAdapter(BucketImagesFragment fragment) {
        BucketImagesAdapter imagesAdapter2 = fragment.imagesAdapter;
        // imagesAdapter is assigned only in onViewCreated, so an earlier call throws
        // UninitializedPropertyAccessException; the throw null after it is never reached, a
        // pattern repeated throughout this class.
        if (imagesAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
            throw null;
        }
        return imagesAdapter2;
    }

    public static final void accessRequestPermissions(BucketImagesFragment fragment) {
        fragment.requestPermissions();
    }

    public static final void accessCloseBucketImages(BucketImagesFragment fragment) {
        fragment.closeBucketImages();
    }

    public static final void accessNotifyImagesSelected(BucketImagesFragment fragment, Choice choice) {
        fragment.notifyImagesSelected(choice);
    }

    public final BucketImagesPresenter getPresenter() {
        BucketImagesPresenter bucketImagesPresenter = this.presenter;
        if (bucketImagesPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return bucketImagesPresenter;
    }

    public final void closeBucketImages() {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the entry named
        // "BucketImagesFragment" is popped together with every entry above it;
        // requireFragmentManager throws IllegalStateException if the fragment is not attached.
        requireFragmentManager().popBackStack("BucketImagesFragment", 1);
    }

    public final void requestPermissions() {
        // Read and write storage are asked for in one request, with a rationale string that
        // PermissionsCompat receives along with it.
        PermissionsRequest request = new PermissionsRequest(1);
        request.addPermission("android.permission.READ_EXTERNAL_STORAGE");
        request.addPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        request.setRationale(com.mitavik.mobile.bcr.lite.R.string.permission_rationale_images_gallery);
        Intrinsics.checkNotNullExpressionValue(request, "PermissionsRequest(REQUE…rationale_images_gallery)");
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 != null) {
            permissionsCompat2.requestPermissions(request);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        }
    }

    /**
     * Used while the permission state is not yet known: the grid is emptied and every content view
     * is hidden, including the permission views, so the screen shows nothing until the state
     * settles.
     */
    public final void showPermissionsUnknown() {
        BucketImagesAdapter imagesAdapter2 = this.imagesAdapter;
        if (imagesAdapter2 != null) {
            imagesAdapter2.setItems(Collections2.emptyList());
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds3.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            ViewUtils.setVisible(recyclerView, false);
            TextView emptyTitleView = (TextView) findViewCached(ViewIds3.emptyTitleView);
            Intrinsics.checkNotNullExpressionValue(emptyTitleView, "emptyTitleView");
            ViewUtils.setVisible(emptyTitleView, false);
            TextView emptyDescriptionView = (TextView) findViewCached(ViewIds3.emptyDescriptionView);
            Intrinsics.checkNotNullExpressionValue(emptyDescriptionView, "emptyDescriptionView");
            ViewUtils.setVisible(emptyDescriptionView, false);
            TextView permissionsDeniedView = (TextView) findViewCached(ViewIds3.permissionsDeniedView);
            Intrinsics.checkNotNullExpressionValue(permissionsDeniedView, "permissionsDeniedView");
            ViewUtils.setVisible(permissionsDeniedView, false);
            Button requestPermissionsButton = (Button) findViewCached(ViewIds3.requestPermissionsButton);
            Intrinsics.checkNotNullExpressionValue(requestPermissionsButton, "requestPermissionsButton");
            ViewUtils.setVisible(requestPermissionsButton, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
        throw null;
    }

    /**
     * Same as showPermissionsUnknown except that the denied text and the request button become
     * visible; the button's click listener is set in onViewCreated.
     */
    public final void showPermissionsDenied() {
        BucketImagesAdapter imagesAdapter2 = this.imagesAdapter;
        if (imagesAdapter2 != null) {
            imagesAdapter2.setItems(Collections2.emptyList());
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds3.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            ViewUtils.setVisible(recyclerView, false);
            TextView emptyTitleView = (TextView) findViewCached(ViewIds3.emptyTitleView);
            Intrinsics.checkNotNullExpressionValue(emptyTitleView, "emptyTitleView");
            ViewUtils.setVisible(emptyTitleView, false);
            TextView emptyDescriptionView = (TextView) findViewCached(ViewIds3.emptyDescriptionView);
            Intrinsics.checkNotNullExpressionValue(emptyDescriptionView, "emptyDescriptionView");
            ViewUtils.setVisible(emptyDescriptionView, false);
            TextView permissionsDeniedView = (TextView) findViewCached(ViewIds3.permissionsDeniedView);
            Intrinsics.checkNotNullExpressionValue(permissionsDeniedView, "permissionsDeniedView");
            ViewUtils.setVisible(permissionsDeniedView, true);
            Button requestPermissionsButton = (Button) findViewCached(ViewIds3.requestPermissionsButton);
            Intrinsics.checkNotNullExpressionValue(requestPermissionsButton, "requestPermissionsButton");
            ViewUtils.setVisible(requestPermissionsButton, true);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
        throw null;
    }

    /**
     * Visibility comes straight from the view state's isInterestItemTitleVisible in showState.
     */
    public final void setToolbarTitleVisible(boolean isVisible) {
        TextView toolbarTitleView = (TextView) findViewCached(ViewIds3.toolbarTitleView);
        Intrinsics.checkNotNullExpressionValue(toolbarTitleView, "toolbarTitleView");
        ViewUtils.setVisible(toolbarTitleView, isVisible);
    }

    /**
     * The same choice goes to the action-mode controller and to the adapter, so the toolbar action
     * mode and the checked cells show one selection.
     */
    public final void updateChoiceMode(Choice<BucketImage> choice) {
        ChoiceActionModeController<BucketImage> modalChoiceMode2 = this.modalChoiceMode;
        if (modalChoiceMode2 != null) {
            modalChoiceMode2.setChoice(choice);
            BucketImagesAdapter imagesAdapter2 = this.imagesAdapter;
            if (imagesAdapter2 != null) {
                imagesAdapter2.setChoice(choice);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("modalChoiceMode");
            throw null;
        }
    }

    /**
     * Does nothing when no lookup has happened yet, because the map is created lazily.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCacheMap;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns null without caching when the fragment has no root view, before onCreateView or
     * after the view is gone. A null result from findViewById is stored, but it reads back as
     * null, so the id is looked up again on the next call.
     */
    public View findViewCached(int i) {
        if (this.viewCacheMap == null) {
            this.viewCacheMap = new HashMap();
        }
        View view = (View) this.viewCacheMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCacheMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // PermissionsCompat sees the result first; the superclass gets only results it reports as
        // not handled.
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        } else if (!permissionsCompat2.handleActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onAttach(Context context) {
        // The host context must implement OnImagesSelectedListener, otherwise the cast below
        // throws ClassCastException and attaching fails.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        this.imagesSelectedListener = (OnImagesSelectedListener) context;
        PermissionsCompat from = PermissionsCompat.from(this);
        Intrinsics.checkNotNullExpressionValue(from, "PermissionsCompat.from(this)");
        this.permissionsCompat = from;
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 != null) {
            // The callback is cleared again in onDetach, so results cannot reach a detached
            // fragment through it.
            permissionsCompat2.setCallback(this.permissionsCallback);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View inflate = layoutInflater.inflate(LayoutIds.fragment_bucket_images, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou…images, container, false)");
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // The views below were cached in onViewCreated, and clearViewCache runs last, so these
        // lookups are served from the cache.
        super.onDestroyView();
        ((Spinner) findViewCached(ViewIds3.bucketsSpinnerView)).setOnItemSelectedListener(null);
        Spinner spinner = (Spinner) findViewCached(ViewIds3.bucketsSpinnerView);
        Intrinsics.checkNotNullExpressionValue(spinner, "bucketsSpinnerView");
        spinner.setAdapter(null);
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds3.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setAdapter(null);
        ChoiceActionModeController<BucketImage> choiceActionModeController = this.modalChoiceMode;
        if (choiceActionModeController != null) {
            choiceActionModeController.close();
            clearViewCache();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("modalChoiceMode");
        throw null;
    }

    @Override
    public void onDetach() {
        this.imagesSelectedListener = null;
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 != null) {
            permissionsCompat2.setCallback(null);
            Activity activity = getActivity();
            // The scope is closed only when the fragment goes away for good.
            boolean closeScope = false;
            // The scope is closed when the activity is finishing, or when state is not saved and
            // this fragment or any ancestor fragment is being removed. For example, a rotation
            // saves state and keeps the scope, along with the presenter taken from it in
            // createPresenter. Popping this fragment while it is still unsaved closes the scope.
            if (activity == null || !activity.isFinishing()) {
                if (!isStateSaved()) {
                    Fragment parentFragment = getParentFragment();
                    boolean z = false;
                    // Walks up the parent chain and stops at the first ancestor that is being
                    // removed.
                    while (!z && parentFragment != null) {
                        z = parentFragment.isRemoving();
                        parentFragment = parentFragment.getParentFragment();
                    }
                    if (isRemoving() || z) {
                        closeScope = true;
                    }
                }
            } else {
                closeScope = true;
            }
            if (closeScope) {
                ScopeManager.closeScope("bucket_images_scope");
            }
            super.onDetach();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
        throw null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Uses the same leave test as onDetach, but here it only tells the gallery Navigator that
        // the album is closed; the presenter is paused in every case.
        Activity activity = getActivity();
        boolean isLeaving = false;
        if (activity == null || !activity.isFinishing()) {
            if (!isStateSaved()) {
                Fragment parentFragment = getParentFragment();
                boolean z = false;
                while (!z && parentFragment != null) {
                    z = parentFragment.isRemoving();
                    parentFragment = parentFragment.getParentFragment();
                }
                if (isRemoving() || z) {
                    isLeaving = true;
                }
            }
        } else {
            isLeaving = true;
        }
        if (isLeaving) {
            // The Navigator is taken from the scope named by GalleryScopes.instance.getText(), the
            // same one used in onViewCreated and notifyImagesSelected.
            ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class).onAlbumClosed();
        }
        BucketImagesPresenter bucketImagesPresenter = this.presenter;
        if (bucketImagesPresenter != null) {
            bucketImagesPresenter.onPause();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Works like onActivityResult: PermissionsCompat consumes its own request codes, and only
        // the rest reach the superclass.
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        } else if (!permissionsCompat2.onRequestPermissionsResult(i, strArr, iArr)) {
            super.onRequestPermissionsResult(i, strArr, iArr);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without write-storage permission the presenter is not resumed here; the request started
        // in onViewCreated decides what follows.
        if (PermissionsCompat.hasPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            BucketImagesPresenter bucketImagesPresenter = this.presenter;
            if (bucketImagesPresenter != null) {
                bucketImagesPresenter.onResume();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // PermissionsCompat keeps its pending-request state in the saved bundle; onViewCreated
        // restores it with restoreState, where the bundle is null on first creation.
        PermissionsCompat permissionsCompat2 = this.permissionsCompat;
        if (permissionsCompat2 != null) {
            permissionsCompat2.saveState(bundle);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
            throw null;
        }
    }

    @Override
    @SuppressLint({"PrivateResource"})
    public void onViewCreated(View view, Bundle bundle) {
        // Needs a non-null "params" BucketParams argument, otherwise it throws
        // IllegalArgumentException at the end.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            BucketParams bucketParams2 = (BucketParams) arguments.getParcelable("params");
            if (bucketParams2 != null) {
                this.bucketParams = bucketParams2;
                PermissionsCompat permissionsCompat2 = this.permissionsCompat;
                if (permissionsCompat2 != null) {
                    // The order matters: permission state is restored first, the choice controller
                    // exists before showState calls updateChoiceMode, and menu_gallery is inflated
                    // before updateSortMenu looks up its items.
                    permissionsCompat2.restoreState(bundle);
                    this.modalChoiceMode = new ChoiceActionModeController<>(new ToolbarActionModeStarter(this), this.choiceModeListener);
                    ((Toolbar) findViewCached(ViewIds3.toolbar)).setNavigationOnClickListener(new BackClickListener2(this));
                    ((Toolbar) findViewCached(ViewIds3.toolbar)).inflateMenu(MenuItemIds.menu_gallery);
                    ((Toolbar) findViewCached(ViewIds3.toolbar)).setOnMenuItemClickListener(this.menuItemListener);
                    this.bucketsAdapter = new BucketSpinnerAdapter();
                    Spinner spinner = (Spinner) findViewCached(ViewIds3.bucketsSpinnerView);
                    Intrinsics.checkNotNullExpressionValue(spinner, "bucketsSpinnerView");
                    BucketSpinnerAdapter bucketsAdapter2 = this.bucketsAdapter;
                    if (bucketsAdapter2 != null) {
                        spinner.setAdapter(bucketsAdapter2);
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Drawable drawable = ContextColors.getDrawable(requireContext, DrawableIds.abc_popup_background_mtrl_mult);
                        ((Spinner) findViewCached(ViewIds3.bucketsSpinnerView)).setPopupBackgroundDrawable(drawable);
                        // The column count comes from resources. With 3 columns,
                        // ImageSpanSizeLookup gives an item of view type 1 all 3 spans, so it
                        // fills a row, while every other item takes 1 span.
                        int integer = getResources().getInteger(com.mitavik.mobile.bcr.lite.R.integer.gallery_grid_column_count);
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext, integer);
                        gridLayoutManager.setSpanSizeLookup(new ImageSpanSizeLookup(integer));
                        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds3.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
                        recyclerView.setLayoutManager(gridLayoutManager);
                        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds3.recyclerView);
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "recyclerView");
                        recyclerView2.setItemAnimator(new NoChangeItemAnimator());
                        ((RecyclerView) findViewCached(ViewIds3.recyclerView)).addItemDecoration(new GridSpacingDecoration2(getResources().getDimensionPixelSize(com.mitavik.mobile.bcr.lite.R.dimen.content_inset_material_8)));
                        // The adapter is created only here; later accessors and showState depend
                        // on it, and a click listener is attached before it is set on the grid.
                        this.imagesAdapter = new BucketImagesAdapter();
                        BucketImagesAdapter bucketImagesAdapter = this.imagesAdapter;
                        if (bucketImagesAdapter != null) {
                            bucketImagesAdapter.setOnBucketImageClickListener(new BucketImageCheckListener(this));
                            RecyclerView recyclerView3 = (RecyclerView) findViewCached(ViewIds3.recyclerView);
                            Intrinsics.checkNotNullExpressionValue(recyclerView3, "recyclerView");
                            BucketImagesAdapter bucketImagesAdapter2 = this.imagesAdapter;
                            if (bucketImagesAdapter2 != null) {
                                recyclerView3.setAdapter(bucketImagesAdapter2);
                                ((Button) findViewCached(ViewIds3.requestPermissionsButton)).setOnClickListener(new ClickForwarder(this));
                                ((TextView) findViewCached(ViewIds3.emptyDescriptionView)).setText(ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(CameraView.class).isEnabled() ? com.mitavik.mobile.bcr.lite.R.string.gallery_there_are_no_bucket_images_description_with_neural_network : com.mitavik.mobile.bcr.lite.R.string.gallery_there_are_no_bucket_images_description);
                                // The Navigator is told which album kind opened only on first
                                // creation; a recreated view with saved state skips it, so the
                                // same opening is not reported twice.
                                if (bundle == null) {
                                    Navigator navigator = ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class);
                                    BucketParams bucketParams3 = this.bucketParams;
                                    if (bucketParams3 != null) {
                                        if (bucketParams3 instanceof BucketParams.SortedAlbum) {
                                            navigator.onSortedAlbumSelected();
                                        } else if (bucketParams3 instanceof BucketParams.UserAlbum) {
                                            navigator.onUserAlbumSelected();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("bucketParams");
                                        throw null;
                                    }
                                }
                                // Permissions are requested each time the view is created, whether
                                // or not they are already granted.
                                requestPermissions();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("permissionsCompat");
                throw null;
            }
        }
        // Reached when the arguments are missing or lack "params".
        throw new IllegalArgumentException("Fragment arguments should not be null");
    }

    /**
     * Called through BucketImagesPresenterBinder.providePresenter. It opens "bucket_images_scope"
     * under the gallery scope and installs a ChooserModule built from the params and the
     * multi-choice flag, which defaults to false. It then takes the presenter from that scope,
     * which onDetach closes once the fragment leaves for good.
     */
    public final BucketImagesPresenter createPresenter() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            BucketParams bucketParams2 = (BucketParams) arguments.getParcelable("params");
            if (bucketParams2 != null) {
                Intrinsics.checkNotNullExpressionValue(bucketParams2, "arguments?.getParcelable…ents should not be null\")");
                Bundle arguments2 = getArguments();
                if (arguments2 == null) {
                    throw new IllegalArgumentException("Fragment arguments should not be null");
                }
                ChooserModule chooserModule = new ChooserModule(bucketParams2, arguments2.getBoolean("allow_multiple_choices", false));
                Scope openScope = ScopeManager.openScopes(GalleryScopes.instance.getText(), "bucket_images_scope");
                openScope.installModules(chooserModule);
                Object instance = openScope.getInstance(BucketImagesPresenter.class);
                Intrinsics.checkNotNullExpressionValue(instance, "galleryScope.getInstance…gesPresenter::class.java)");
                return (BucketImagesPresenter) instance;
            }
        }
        throw new IllegalArgumentException("Fragment arguments should not be null");
    }

    public final void notifyImagesSelected(Choice<? extends BucketImage> choice) {
        // An empty result, such as a SingleChoice or images that all fail the URI filter, reports
        // nothing to either the Navigator or the host.
        List<Uri> resolveUris = resolveUris(choice);
        if (!resolveUris.isEmpty()) {
            Navigator instance = ScopeManager.getScope(GalleryScopes.instance.getText()).getInstance(Navigator.class);
            AlbumType albumType;
            BucketParams bucketParams2 = this.bucketParams;
            if (bucketParams2 != null) {
                if (bucketParams2 instanceof BucketParams.SortedAlbum) {
                    albumType = AlbumType.SORTED_ALBUM;
                } else if (bucketParams2 instanceof BucketParams.UserAlbum) {
                    albumType = AlbumType.USER_ALBUM;
                } else {
                    // Thrown for a BucketParams subtype other than SortedAlbum or UserAlbum.
                    throw new NoWhenBranchMatchedException();
                }
                // The Navigator gets the album kind and the number of resolved URIs, not the
                // number of chosen items. For 3 chosen images of which 1 yields no URI, it
                // receives 2.
                instance.onPhotoCountChanged(albumType, resolveUris.size());
                OnImagesSelectedListener onImagesSelectedListener = this.imagesSelectedListener;
                // After onDetach the listener is null, so the Navigator is still updated but the
                // URIs are dropped.
                if (onImagesSelectedListener != null) {
                    onImagesSelectedListener.onImagesSelected(resolveUris);
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bucketParams");
            throw null;
        }
    }

    public final List<Uri> resolveUris(Choice<? extends BucketImage> choice) {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String authority = GalleryProvider.Companion.getProviderAuthority(requireContext);
        List<? extends BucketImage> items;
        // A SingleChoice yields no items, an ItemChoice yields its one item, and a MultipleChoice
        // yields all of its items.
        if (choice instanceof Choice.SingleChoice) {
            items = Collections2.emptyList();
        } else if (choice instanceof Choice.ItemChoice) {
            items = CollectionUtils.singletonList((BucketImage) ((Choice.ItemChoice) choice).getItem());
        } else if (choice instanceof Choice.MultipleChoice) {
            items = StreamUtils.toList(((Choice.MultipleChoice) choice).getItems());
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Each item is mapped with ItemUriMapper, kept only if it passes LocalFileUriPredicate,
        // and mapped with UriToFileMapper. It is then converted by a FileUriConverter built from
        // the context and the GalleryProvider authority, and null results are dropped, so the list
        // can be shorter than the choice.
        return SequenceOps.toList(SequenceOps.filterNotNull(SequenceOps.map(SequenceOps.map(SequenceOps.filter(SequenceOps.map(SequenceOps.asSequence(items), ItemUriMapper.INSTANCE), LocalFileUriPredicate.INSTANCE), UriToFileMapper.INSTANCE), new FileUriConverter(requireContext, authority))));
    }

    @Override
    public void showState(BucketImagesViewState bucketImagesViewState) {
        Intrinsics.checkNotNullParameter(bucketImagesViewState, "viewState");
        // Header parts are updated first; the content area then depends on the permission state. A
        // null state makes the enum switch throw NullPointerException, and any state without a
        // case leaves the content as it was.
        setToolbarTitleVisible(bucketImagesViewState.isInterestItemTitleVisible());
        updateBuckets(bucketImagesViewState.isSpinnerVisible(), bucketImagesViewState.getSpinnerItems(), bucketImagesViewState.getSelectedBucketId());
        updateSortMenu(bucketImagesViewState.isAppBarMenuVisible(), bucketImagesViewState.getSortOrder());
        updateChoiceMode(bucketImagesViewState.getChoice());
        PermissionState runtimePermissions = bucketImagesViewState.getRuntimePermissions();
        switch (runtimePermissions) {
            case UNKNOWN:
                showPermissionsUnknown();
                break;
            case GRANTED:
                updateImages(bucketImagesViewState.getItems(), bucketImagesViewState.isEmptyViewVisible());
                break;
            case DENIED:
                showPermissionsDenied();
                break;
            default:
                break;
        }
    }

    @Override
    public void showError(BucketImage bucketImage, Throwable th) {
        Intrinsics.checkNotNullParameter(bucketImage, "bucketImage");
        Intrinsics.checkNotNullParameter(th, "throwable");
        // An empty title gives the generic message, any other title gives the message naming it;
        // duration 0 is Toast.LENGTH_SHORT.
        Toast makeText = Toast.makeText(requireContext(), bucketImage.getTitle().length() == 0 ? getString(com.mitavik.mobile.bcr.lite.R.string.gallery_image_can_not_be_selected) : getString(com.mitavik.mobile.bcr.lite.R.string.gallery_image_x_can_not_be_selected, bucketImage.getTitle()), 0);
        makeText.show();
    }

    public final void updateBuckets(boolean z, List<? extends BucketImagesViewState.SpinnerItem> list, Long l) {
        boolean z2;
        ((Spinner) findViewCached(ViewIds3.bucketsSpinnerView)).setOnItemSelectedListener(null);
        BucketSpinnerAdapter bucketsAdapter2 = this.bucketsAdapter;
        if (bucketsAdapter2 != null) {
            bucketsAdapter2.setItems(list);
            // Looks for the first BucketItem whose bucket id equals l. Other item kinds never
            // match but still count toward the position. For items [header, bucket 5, bucket 9]
            // and l = 9, i ends at 2; a null l or no match gives -1, and the selection is left
            // alone.
            int i = 0;
            Iterator<? extends BucketImagesViewState.SpinnerItem> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    i = -1;
                    break;
                }
                BucketImagesViewState.SpinnerItem next = it.next();
                if (next instanceof BucketImagesViewState.SpinnerItem.BucketItem) {
                    long bucketId = ((BucketImagesViewState.SpinnerItem.BucketItem) next).getBucket().id;
                    z2 = l != null && bucketId == l.longValue();
                } else {
                    z2 = false;
                }
                if (z2) {
                    break;
                }
                i++;
            }
            if (i > -1) {
                Spinner spinner = (Spinner) findViewCached(ViewIds3.bucketsSpinnerView);
                Intrinsics.checkNotNullExpressionValue(spinner, "bucketsSpinnerView");
                // setSelection runs without animation and only when the position actually changes.
                if (i != spinner.getSelectedItemPosition()) {
                    ((Spinner) findViewCached(ViewIds3.bucketsSpinnerView)).setSelection(i, false);
                }
            }
            if (z) {
                Spinner spinner2 = (Spinner) findViewCached(ViewIds3.bucketsSpinnerView);
                Intrinsics.checkNotNullExpressionValue(spinner2, "bucketsSpinnerView");
                spinner2.setOnItemSelectedListener(this.spinnerItemListener);
            }
            Spinner spinner3 = (Spinner) findViewCached(ViewIds3.bucketsSpinnerView);
            Intrinsics.checkNotNullExpressionValue(spinner3, "bucketsSpinnerView");
            ViewUtils.setVisible(spinner3, z);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bucketsAdapter");
        throw null;
    }

    /**
     * z is the empty flag: an empty state hides the grid and shows both empty texts, a non-empty
     * state does the opposite, and the permission views are hidden in both cases.
     */
    public final void updateImages(List<? extends BucketImagesViewState.ViewItem> list, boolean z) {
        BucketImagesAdapter bucketImagesAdapter = this.imagesAdapter;
        if (bucketImagesAdapter != null) {
            bucketImagesAdapter.setItems(list);
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds3.recyclerView);
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
            ViewUtils.setVisible(recyclerView, !z);
            TextView textView = (TextView) findViewCached(ViewIds3.emptyTitleView);
            Intrinsics.checkNotNullExpressionValue(textView, "emptyTitleView");
            ViewUtils.setVisible(textView, z);
            TextView textView2 = (TextView) findViewCached(ViewIds3.emptyDescriptionView);
            Intrinsics.checkNotNullExpressionValue(textView2, "emptyDescriptionView");
            ViewUtils.setVisible(textView2, z);
            TextView textView3 = (TextView) findViewCached(ViewIds3.permissionsDeniedView);
            Intrinsics.checkNotNullExpressionValue(textView3, "permissionsDeniedView");
            ViewUtils.setVisible(textView3, false);
            Button button = (Button) findViewCached(ViewIds3.requestPermissionsButton);
            Intrinsics.checkNotNullExpressionValue(button, "requestPermissionsButton");
            ViewUtils.setVisible(button, false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imagesAdapter");
        throw null;
    }

    public final void updateSortMenu(boolean z, SortOrder sortOrder) {
        Toolbar toolbar = (Toolbar) findViewCached(ViewIds3.toolbar);
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        Menu menu = toolbar.getMenu();
        // findItem returns null if menu_gallery was not inflated, and the check then throws, so
        // this needs onViewCreated to have run.
        MenuItem findItem = menu.findItem(ViewIds3.action_content_sort);
        Intrinsics.checkNotNullExpressionValue(findItem, "appBarMenu.findItem(R.id.action_content_sort)");
        findItem.setVisible(z);
        MenuItem findItem2 = menu.findItem(ViewIds3.gallery_action_content_sort_by_date);
        Intrinsics.checkNotNullExpressionValue(findItem2, "appBarMenu.findItem(R.id…ion_content_sort_by_date)");
        // BY_DATE and BY_NAME each check exactly one item; any other SortOrder leaves both
        // unchecked.
        findItem2.setChecked(sortOrder == SortOrder.BY_DATE);
        MenuItem findItem3 = menu.findItem(ViewIds3.gallery_action_content_sort_by_name);
        Intrinsics.checkNotNullExpressionValue(findItem3, "appBarMenu.findItem(R.id…ion_content_sort_by_name)");
        findItem3.setChecked(sortOrder == SortOrder.BY_NAME);
    }

    /**
     * The host activity implements this; it is called only with a non-empty URI list.
     */
    public interface OnImagesSelectedListener {
        void onImagesSelected(List<? extends Uri> list);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * params is stored under "params" and the flag under "allow_multiple_choices", the keys
         * onViewCreated and createPresenter read; a null params throws at once.
         */
        public final BucketImagesFragment newInstance(BucketParams bucketParams, boolean z) {
            Intrinsics.checkNotNullParameter(bucketParams, "params");
            BucketImagesFragment bucketImagesFragment = new BucketImagesFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("params", bucketParams);
            bundle.putBoolean("allow_multiple_choices", z);
            bucketImagesFragment.setArguments(bundle);
            return bucketImagesFragment;
        }
    }

    /**
     * Sizes grid cells: an adapter item of view type 1 spans the whole row, and every other item
     * spans one column.
     */
    private final class ImageSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        public final int spanCount;

        public ImageSpanSizeLookup(int i) {
            this.spanCount = i;
        }

        @Override
        public int getSpanSize(int i) {
            // Asks the outer fragment's adapter, so it throws if a layout pass happens before
            // imagesAdapter is set.
            if (BucketImagesFragment.accessImagesAdapter(BucketImagesFragment.this).getItemViewType(i) == 1) {
                return this.spanCount;
            }
            return 1;
        }
    }
}
