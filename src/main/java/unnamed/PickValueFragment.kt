/*
 * Lets the user pick one value for a named field from a radio list and save it. newInstance stores
 * a screen key and a field name key in the arguments, and createPresenter reads them to choose and
 * set up a presenter, which then pushes the field name, title, values and current choice into the
 * view methods. Each value becomes a radio button whose id encodes its index, and both the check
 * listener and the save menu item turn the checked id back into that index for the presenter.
 */
package unnamed

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.mitavik.mobile.bcr.lite.R
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

class PickValueFragment : MvpAppCompatFragment(), PickValueView {
    companion object PickValueFragmentFactory {
        /**
         * Both arguments are required, because createPresenter throws if either one is missing.
         */
        fun newInstance(screen: String, fieldNameKey: String): Fragment {
            return PickValueFragment().apply {
                arguments = Bundle().apply {
                    putString("SCREEN_KEY", screen)
                    putString("NAME_KEY", fieldNameKey)
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: PickValuePresenter

    /**
     * Reverses the id scheme from showValues: checked id 1002 gives index 2, and with nothing
     * checked RadioGroup reports -1, which gives -1001.
     */
    private fun getSelectedIndex(): Int {
        val view = this.requireView()
        val radioGroup = view.findViewById<RadioGroup>(R.id.pickBcrValueRadioGroup)!!
        return radioGroup.checkedRadioButtonId - 1000
    }

    /**
     * The screen string picks which presenter type is taken from the root scope, and either type
     * receives the field name key; an unknown screen throws.
     */
    @ProvidePresenter
    fun createPresenter(): PickValuePresenter {
        val screen = arguments?.getString("SCREEN_KEY")
            ?: throw IllegalStateException("No screen argument")

        val nameKey = arguments?.getString("NAME_KEY") ?: throw IllegalStateException("No name argument")

        return when (screen) {
            "SALESFORCE_PICK_VALUE_FOR_EXPORT" -> ScopeManager.openScope("ROOT_SCOPE")
                .getInstance(PicklistPresenter::class.java).apply { setFieldNameKey(nameKey) }
            "SALESFORCE_PICK_BCR_VALUE_FOR_MAPPING" -> ScopeManager.openScope("ROOT_SCOPE")
                .getInstance(PickBcrValuePresenter::class.java).apply { setFieldNameKey(nameKey) }
            else -> throw IllegalStateException("Unsupported screen")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_salesforce_pick_value, container, false)

    /**
     * Makes the toolbar the action bar with an up arrow; setHasOptionsMenu is what makes the menu
     * callbacks below run.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as AppCompatActivity
        val toolbar = view.findViewById<Toolbar>(R.id.pickBcrValueToolbar)!!
        activity.setSupportActionBar(toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.pick_bcr_value, menu)
    }

    /**
     * The presenter is told on every resume, not only the first one.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    /**
     * Up goes back and save sends the checked index, and both return true to mark the item
     * handled; any other item falls through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == android.R.id.home -> {
                presenter.navigateBack()
            }
            item.itemId == R.id.saveBcrValueMenuItem -> {
                presenter.saveValue(getSelectedIndex())
            }
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun showSalesforceFieldName(name: String) {
        val view = requireView()
        view.findViewById<TextView>(R.id.salesforceFieldTextView)!!.text = name
    }

    /**
     * Buttons are appended to the group in list order, and the check listener is installed only
     * after all of them are added.
     */
    override fun showValues(bcrValues: List<BcrValue>) {
        val context = requireContext()
        val inflater = LayoutInflater.from(context)
        bcrValues.forEachIndexed { i, bcrValue ->
            val button =
                inflater.inflate(R.layout.salesforce_radio_button, null, false) as RadioButton
            button.layoutParams =
                RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
            button.text = bcrValue.getText(context)
            // Radio button ids are the value index offset by 1000
            button.id = 1000 + i
            requireView().findViewById<RadioGroup>(R.id.pickBcrValueRadioGroup)!!.addView(button)
        }
        requireView().findViewById<RadioGroup>(R.id.pickBcrValueRadioGroup)!!.setOnCheckedChangeListener(BcrValueCheckedListener(this))
    }

    /**
     * checkedId is ignored, and the index is read back from the group's current state through
     * getSelectedIndex.
     */
    private class BcrValueCheckedListener(private val fragment: PickValueFragment) :
        RadioGroup.OnCheckedChangeListener {
        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            fragment.presenter.selectValue(fragment.getSelectedIndex())
        }
    }

    /**
     * Checking only when the id differs keeps the change listener from firing again, which would
     * call selectValue and could loop back here. The check shows the field's current value, so the
     * listener is off while it is made: only the user's checks reach the presenter (else the
     * screen would save the current value and close as soon as it opens).
     */
    override fun setChecked(index: Int) {
        val checkId = index + 1000
        val radioGroup = requireView().findViewById<RadioGroup>(R.id.pickBcrValueRadioGroup)!!
        if (radioGroup.checkedRadioButtonId != checkId) {
            radioGroup.setOnCheckedChangeListener(null)
            radioGroup.check(checkId)
            radioGroup.setOnCheckedChangeListener(BcrValueCheckedListener(this))
        }
    }

    override fun showRadioGroupTitle(titleRes: Int) {
        val view = requireView()
        view.findViewById<TextView>(R.id.radioGroupTitleTextView)!!.setText(titleRes)
    }
}
