/*
 * Captures the text of an Activity's views, addressed by resource id names, into JSON arrays, and
 * can watch list views for scrolling. startTracking loads a TrackingConfig and may call
 * scheduleCheck, which posts delayedCheck one second later while holding the Activity only by weak
 * reference; onActivityPaused cancels that post, stamps sessionData and detaches scroll listeners.
 * processTokens reads values for token names: a plain name is a TextView id, and a name starting
 * with $ is JSON describing a list and its item ids. collectViews and collectListItems walk a view
 * tree to produce names in those two forms.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewContentTracker {

  public static ViewContentTracker instance;

  public JSONObject sessionData;
  public String screenName;
  public ArrayList<String> trackedViews;
  /**
   * Defaults to 15 and changes only through setTextLimit; getViewText takes its cut-off from
   * config instead.
   */
  public int textLimit = 15;
  /**
   * Reset to 0 by scheduleCheck; incrementRetryCount returns the value before adding one.
   */
  public int retryCount;

  /**
   * Set by startTracking and read by scheduleCheck, buildPayload and getViewText, so those need
   * startTracking to have run first.
   */
  public TrackingConfig config;

  public Runnable delayedCheck = new ScheduledCheckTask(this);

  /**
   * Keyed by the list token with its $ signs removed, so each list gets at most one scroll
   * listener; the weak values let a detached view tree be collected.
   */
  public final Map<String, WeakReference<ViewTreeObserver>> observers = new HashMap<>();
  public ViewTreeObserver.OnScrollChangedListener scrollListener = new ScrollChangeListener(this);
  public Runnable resetRunnable = new RunnableWrapper(this);

  public final Md5Hasher hasher = new Md5Hasher();

  public WeakReference<Activity> activityRef;

  public Handler handler;

  public final void addTimestamp() {
    try {
      if (sessionData != null) {
        // tc records the current time in milliseconds; nothing is stamped when sessionData is
        // null, and a JSON error is swallowed.
        sessionData.put("tc", System.currentTimeMillis());
      }
    } catch (JSONException e) {
    }
  }

  public static ViewContentTracker getInstance() {
    if (instance == null) {
      instance = new ViewContentTracker();
    }
    return instance;
  }

  // Static accessors for the tracker's state.
  public static JSONObject getSessionData(ViewContentTracker tracker) {
    return tracker.sessionData;
  }

  public static String getScreenName(ViewContentTracker tracker) {
    return tracker.screenName;
  }

  public static ArrayList getTrackedViews(ViewContentTracker tracker) {
    return tracker.trackedViews;
  }

  public static int getRetryCount(ViewContentTracker tracker) {
    return tracker.retryCount;
  }

  public static int getTextLimit(ViewContentTracker tracker) {
    return tracker.textLimit;
  }

  public static TrackingConfig getConfig(ViewContentTracker tracker) {
    return tracker.config;
  }

  public static Runnable getDelayedCheck(ViewContentTracker tracker) {
    return tracker.delayedCheck;
  }

  /**
   * Post-increment: with retryCount at 2 this returns 2 and leaves 3.
   */
  public static int incrementRetryCount(ViewContentTracker tracker) {
    return tracker.retryCount++;
  }

  public static Handler getHandler(ViewContentTracker tracker) {
    return tracker.handler;
  }

  public static Runnable getResetRunnable(ViewContentTracker tracker) {
    return tracker.resetRunnable;
  }

  public static WeakReference getActivityRef(ViewContentTracker tracker) {
    return tracker.activityRef;
  }

  /**
   * Returns the value it stores so that callers can use it inline.
   */
  public static JSONObject setSessionData(ViewContentTracker tracker, JSONObject data) {
    tracker.sessionData = data;
    return data;
  }

  public static int setTextLimit(ViewContentTracker tracker, int limit) {
    tracker.textLimit = limit;
    return limit;
  }

  public static void runProcessTokens(ViewContentTracker tracker, JSONArray tokenValues, JSONArray listViewValues, JSONArray tokenNames, Activity currentActivity, boolean checkHash) {
    tracker.processTokens(tokenValues, listViewValues, tokenNames, currentActivity, checkHash);
  }

  public static void runCollectViews(ViewContentTracker tracker, ViewGroup parent, JSONArray tokens, Resources r) {
    tracker.collectViews(parent, tokens, r);
  }

  public ViewContentTracker() {
    trackedViews = new ArrayList<>();
    // A Handler built with no Looper argument binds to the constructing thread's Looper, so
    // anything posted through it runs on that thread.
    handler = new Handler();
  }

  public void start(Activity activity, String screenName) {
    trackedViews = new ArrayList<>();
    startTracking(activity, screenName);
  }

  public final void scheduleCheck(Activity activity) {
    // Each new schedule starts retries from zero, even when the view limit keeps it from posting.
    retryCount = 0;

    if (trackedViews.size() < config.getMaxViews()) {

      // Removing first keeps at most one pending delayedCheck; a second call within that second
      // restarts the one-second wait.
      handler.removeCallbacks(delayedCheck);

      // Assign our global reference.
      activityRef = new WeakReference<>(activity);

      // And schedule our event.
      handler.postDelayed(delayedCheck, 1000L);
    }
  }

  public void startTracking(Activity activity, String screenName) {
    config = TrackingConfig.create(activity);
    this.screenName = screenName;
    // With a screen rule, a check is scheduled only when the rule reports tracking enabled.
    // Without a rule, a check is scheduled only when a screen name is given.
    final TrackingConfig.ScreenRule rule = config.getScreenRule(activity);
    if (null != rule) {
      if (rule.isTrackingEnabled()) {
        scheduleCheck(activity);
      }
    } else if (!TextUtils.isEmpty(this.screenName)) {
      scheduleCheck(activity);
    }

  }

  public void onActivityPaused(Activity activity) {

    // Cancel the pending check if it was scheduled for an Activity of the same class.
    if (activityRef != null && activityRef.get() != null && activityRef.get().getClass().getName().equals(activity.getClass().getName())) {
      handler.removeCallbacks(delayedCheck);
      this.activityRef = null;
    }

    addTimestamp();

    // Ensure our observers are cleaned up.
    for (final WeakReference<ViewTreeObserver> reference : observers.values()) {
      final ViewTreeObserver observer = reference.get();
      if (observer != null) {
        observer.removeOnScrollChangedListener(scrollListener);
      }
    }
    // Clearing the map lets the same list tokens register listeners again on the next pass.
    observers.clear();
  }

  public JSONObject buildPayload(Context context) {
    final JSONObject payload = TrackingPreferences.getInstance(context).getContentData();
    JSONObject returnJSON = null;
    // Only non-empty content shorter than the configured maximum length is wrapped; otherwise the
    // method returns null.
    if (payload.length() > 0 && payload.toString().length() < config.getMaxPayloadLength()) {
      returnJSON = new JSONObject();
      try {
        returnJSON.put("mv", TrackingConfig.create(context).getVersion()).put("e", payload);
        if (context != null) {
          returnJSON.put("p", context.getPackageName());
          returnJSON.put("p",context.getPackageName());

        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    // The stored content is cleared on every call, including when it was empty or too long, so an
    // oversize batch is dropped rather than kept.
    TrackingPreferences.getInstance(context).clearContentData();

    return returnJSON;
  }

  public final void processTokens(JSONArray tokenValues, JSONArray listViewValues, JSONArray tokenNames, Activity currentActivity, boolean checkHash) {
    try {
      for (int z = 0; z < tokenValues.length(); z++) {
        String token = tokenValues.getString(z);
        // A $ prefix marks a list description, handled by processListBindings; any other token is
        // a view id name looked up in the Activity's package.
        if (token.startsWith("$")) {
          processListBindings(token, currentActivity, checkHash, listViewValues, tokenNames);
        } else {
          // appendTextView adds to both arrays only when it finds a TextView, which keeps them
          // index-aligned.
          appendTextView(tokenValues.getString(z), currentActivity.findViewById(currentActivity.getResources().getIdentifier(tokenValues.getString(z), "id", currentActivity.getPackageName())), checkHash, listViewValues, tokenNames);
        }
      }
    } catch (JSONException e) {
      // Can ignore JSONException
    }
  }

  public final void processListBindings(String token, Activity currentActivity, boolean checkHash, JSONArray listViewValues, JSONArray tokenNames) {
    View listView;
    JSONObject listViewObj = new JSONObject();

    // The name and an empty object are appended before parsing, so both arrays keep an entry for
    // this token even if the JSON below fails.
    tokenNames.put(token);
    listViewValues.put(listViewObj);

    // replace drops every $ in the token, not only the leading one; the result is also the key
    // used in observers.
    token = token.replace("$", "");

    try {
      // Example token: $ followed by {"list":["title","price"],"bnc_esw":true}, which names a list
      // view and the ids of the text views inside each row.
      JSONObject listParams = new JSONObject(token);

      if (listParams.length() > 0) {
        int listViewResId;
        String listViewName = listParams.keys().next();
        listViewResId = currentActivity.getResources().getIdentifier(listViewName, "id", currentActivity.getPackageName());
        listView = null;
        // The focused view's subtree is searched first, then the whole Activity.
        if (currentActivity.getCurrentFocus() != null) {
          listView = currentActivity.getCurrentFocus().findViewById(listViewResId);
        }
        if (listView == null) {
          listView = currentActivity.findViewById(listViewResId);
        }
        if (listView != null && listView instanceof ViewGroup) {
          ViewGroup viewGroup = (ViewGroup) listView;
          JSONArray listItemIds = listParams.getJSONArray(listViewName);
          int[] listItemResIds = new int[listItemIds.length()];
          for (int b = 0; b < listItemIds.length(); b++) {
            listItemResIds[b] = currentActivity.getResources().getIdentifier(listItemIds.getString(b), "id", currentActivity.getPackageName());
          }

          // For an AbsListView the row keys are adapter positions: with first visible position 10,
          // child 2 is stored under "12"; other groups count from 0.
          int firstPosition = 0;

          if (listView instanceof AbsListView) {
            firstPosition = ((AbsListView) listView).getFirstVisiblePosition();
          }

          for (int c = 0; c < viewGroup.getChildCount(); c++) {
            View listItem = viewGroup.getChildAt(c);

            if (listItem != null) {
              JSONObject listItemObj = new JSONObject();
              listViewObj.put((c + firstPosition) + "", listItemObj);

              for (int d = 0; d < listItemResIds.length; d++) {
                if (viewGroup.getChildAt(c) != null) {
                  View listItemElement = viewGroup.getChildAt(c).findViewById(listItemResIds[d]);
                  // Row elements that are missing or are not TextViews are left out of the row
                  // object.
                  if (listItemElement instanceof TextView) {
                    listItemObj.put(listItemIds.getString(d), getViewText(listItemElement, checkHash));
                  }
                }
              }
            }
          }

          boolean enableScrollWatcher = false;

          if (listParams.has("bnc_esw")) {
            enableScrollWatcher = listParams.getBoolean("bnc_esw");
          }

          // When bnc_esw is true, the shared scrollListener is added to this group's
          // ViewTreeObserver once per token.
          if (enableScrollWatcher && !observers.containsKey(token)) {
            viewGroup.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            observers.put(token, new WeakReference<>(viewGroup.getViewTreeObserver()));
          }
        }
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Collects the names of visible text views into the given array.
   */
  public final void collectViews(ViewGroup parent, JSONArray tokens, Resources r) {

    for (int top = 0; top < parent.getChildCount(); top++) {
      View listItem = parent.getChildAt(top);
      // Hidden and gone children are skipped along with their whole subtree.
      if (listItem.getVisibility() == View.VISIBLE) {

        // Lists are recognised as AbsListView or by the exact simple class name RecyclerView, so a
        // subclass with another name is walked as a plain ViewGroup.
        if (listItem instanceof AbsListView || listItem.getClass().getSimpleName().equals("RecyclerView")) {
          collectListItems((ViewGroup) listItem, r, tokens);
        } else if (listItem instanceof ViewGroup) {
          collectViews((ViewGroup) listItem, tokens, r);
        } else if (listItem instanceof TextView) {
          tokens.put(getViewName(listItem, r));
        }
      }
    }

  }

  /**
   * Collect our list item id's and record them appropriately.
   */
  public final void collectListItems(ViewGroup listView, Resources resources, JSONArray tokens) {
    JSONObject listJson = new JSONObject();
    if (listView != null && listView.getChildCount() > -1) {
      // One row stands for the layout of all rows: the second child when there is more than one,
      // else the first.
      View convertViewEl = listView.getChildAt(listView.getChildCount() > 1 ? 1 : 0);
      if (convertViewEl != null) {
        JSONArray listTokenArr = new JSONArray();
        try {
          listJson.put(getViewName(listView, resources), listTokenArr);
        } catch (JSONException e) {
          e.printStackTrace();
        }

        // Collect our runtime view names.
        if (convertViewEl instanceof ViewGroup) {
          collectViews((ViewGroup) convertViewEl, listTokenArr, resources);
        } else if (convertViewEl instanceof TextView) {
          listTokenArr.put(getViewName(convertViewEl, resources));
        }

        if (listJson.length() > 0) {
          // The token takes the form $ followed by {listName:[row names]}, which is the form
          // processListBindings parses.
          tokens.put("$" + listJson);
        }
      }
    }
  }

  public final String getViewName(View v, Resources r) {
    // Falls back to the numeric id as text when no resource entry name exists, for example -1 for
    // a view without an id.
    String name = String.valueOf(v.getId());
    try {
      name = r.getResourceEntryName(v.getId());
    } catch (Exception ignored) {

    }
    return name;
  }

  /**
   * Append our TextView as needed.
   */
  public final void appendTextView(String tokenName, final View listItemElement, boolean checkHash, JSONArray tokenValues, JSONArray tokenNames) {
    if (listItemElement instanceof TextView) {
      tokenValues.put(getViewText(listItemElement, checkHash));
      tokenNames.put(tokenName);
    }
  }

  /**
   * Returns the view's text cut to the configured length, hashed unless {@code isDirty} is set.
   */
  public final String getViewText(final View listItemElement, boolean isDirty) {
    String value = null;

    // The cast assumes a TextView; both callers here check with instanceof first.
    TextView textView = (TextView) listItemElement;

    if (textView.getText() != null) {
      // Example: with a maximum of 5, Hello World becomes Hello; shorter text is kept whole.
      value = textView.getText().toString()
          .substring(0, Math.min(textView.getText().toString().length(), config.getMaxTextLength()));

      if (!isDirty) {
        value = hasher.hash(value);
      }
    }

    return value;
  }

  /**
   * <p>Internal MD5 Hashing class.</p>
   */
  private class Md5Hasher {

    /**
     * Null when MD5 is unavailable, in which case hash returns an empty string.
     */
    public MessageDigest digest;

    public Md5Hasher() {
      try {
        // Create our MD5 digest.
        digest = MessageDigest.getInstance("MD5");
      } catch (NoSuchAlgorithmException e) {
      }
    }

    public String hash(String token) {
      String returnString = "";

      if (digest != null) {
        digest.reset();
        digest.update(token.getBytes());
        byte messageDigest[] = digest.digest();
        // The 16 raw digest bytes are decoded as text in the platform default charset rather than
        // written as hex; getBytes above also uses that charset.
        returnString = new String(messageDigest);
      }

      return returnString;
    }
  }

}
