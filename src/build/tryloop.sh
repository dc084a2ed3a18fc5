#!/bin/bash
# src/build/tryloop.sh [-nosf]: the start loop (AppComponent, the router and the screens) can only
# come into the build together. This takes the loop's excluded files (javac's real closure of
# AppComponent, the camera group and the Kotlin files) off the exclude list for one compile,
# prints the errors left per file, and puts the list back. -nosf leaves the CRM fragments out
# (their router lines read null for that compile) to show the Java errors behind them.
# Run from the repository root with a clean working tree.
mvn -q -B test-compile >/dev/null 2>&1; python3 src/build/tryinclude.py unnamed/AppComponent.java >/dev/null 2>&1
python3 src/build/realclosure.py unnamed/AppComponent.java com/mitavik/mobile/bcr/lite/EulaActivity.java com/mitavik/mobile/bcr/ui/activity/AboutActivity.java unnamed/DefaultScreenIntents.java com/mitavik/mobile/bcr/ui/view/activity/developer/CustomDeveloperActivity.java unnamed/CheckoutCallback.java unnamed/DeveloperView.java unnamed/BasePresenter.java unnamed/PaymentPresenter.java unnamed/DeveloperOrderClickListener.java | awk 'NR>1 && $1!="(included)"{print $1}' > /tmp/loop_java.txt
printf 'unnamed/ActionClickListener.java\nunnamed/CaptureWindowInsetsListener.java\nunnamed/PresenterFieldBinder.java\nunnamed/ImportFromGalleryListener.java\nunnamed/CameraActivityInjector.java\nunnamed/ComponentMembersInjector.java\nunnamed/DelegatingAdapter.java\n' >> /tmp/loop_java.txt
grep "\.kt$" src/build/excluded-sources.txt | grep -v "SyncRepository\|ImageCaptureController\|BoundaryView\|BitmapTextRecognizer\|ContinuationInterceptor\|MatchRangeIterator\|SuspendCall\|ResumableTask\|ImageCaptureDispatcher\|PairAtIndexMapper\|FlowHelpers\|CoroutineBlock" > /tmp/all_kt.txt
cp src/build/excluded-sources.txt /tmp/excl_lead.txt
grep -vxFf <(cat /tmp/loop_java.txt /tmp/all_kt.txt) /tmp/excl_lead.txt > src/build/excluded-sources.txt
if [ "$1" = "-nosf" ]; then python3 - <<'PY'
import re
p='src/main/java/unnamed/ScreenNavigator2.kt'; s=open(p).read()
for k in ['PreSignInFragment.newInstance','SalesforceSettingsFragment.newInstance','PickValueFragment.newInstance','SalesforceExportFragment.newInstance']:
    s=re.sub(r'(-> )'+re.escape(k)+r'\([^\n]*', r'\1null', s)
open(p,'w').write(s)
PY
printf 'unnamed/PickValueFragment.kt\nunnamed/PreSignInFragment.kt\nunnamed/SalesforceExportFragment.kt\n' >> src/build/excluded-sources.txt; fi
mvn -q -B compile 2>&1 | grep -E "^\[ERROR\] (file|/)" | sed 's#.*subset-src/##' | sort -u | cut -c1-220 > /tmp/trial_err.txt
git checkout -q src/build/excluded-sources.txt src/main/java/unnamed/ScreenNavigator2.kt
echo "loop java files: $(wc -l < /tmp/loop_java.txt); errors: $(wc -l < /tmp/trial_err.txt)"
sed 's/:.*//' /tmp/trial_err.txt | sort | uniq -c | sort -rn
