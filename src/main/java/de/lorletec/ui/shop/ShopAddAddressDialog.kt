/*
 * Runs a dialog that collects a billing address and, unless the checkbox ties them together, a
 * separate shipping address, then saves both on the loaded customer through a profile-completion
 * job. onCreate loads the shop settings and a Customer, and its callback decides whether the
 * customer gets a new address or only a shipping address. onViewCreated prefills the billing
 * fields from settings.profileInfo. Both country fields keep a country code in the view's tag and
 * show the localized name as text, and validateForms reads the tag. submit validates, copies the
 * form into the customer, disables the button while the job runs and dismisses on success, and
 * every dismissal posts ShopAddressAdded to the activity's view model.
 */
package de.lorletec.ui.shop

import android.graphics.drawable.Animatable
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.contract.AppConfig
import app.shop.model.Address
import app.shop.model.Customer
import app.util.AndroidUtils
import app.util.ButtonStyler
import app.util.SimpleTextWatcher
import app.util.ViewUtils
import app.util.ViewUtils2
import checkout.CheckoutState
import de.lorletec.R
import de.lorletec.core.jobs.profile.CompleteProfileJob
import de.lorletec.core.jobs.project.LoadShopSettingsJob
import de.lorletec.databinding.FragmentShopAddAddressBinding
import de.lorletec.ui.dialog.ThemedDialogFragment
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.home.HomeCommandViewModel

class ShopAddAddressDialog : ThemedDialogFragment<FragmentShopAddAddressBinding>() {

    /**
     * Read by onViewCreated, bindSettings, the country menu and the country labels, so it must be
     * assigned before the view is created; reading a lateinit property before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var settings: AppConfig

    /**
     * Customer delivered by the LoadShopSettingsJob callback; it is null until then, and submit
     * writes into it only through safe calls, so nothing is stored while it is null.
     */
    private var order: Customer? = null
    /**
     * Set in the load callback when the customer has no default billing address; submit uses it to
     * choose between replacing both address lists or only the shipping list.
     */
    private var isNewAddress = false

    /**
     * Filled from the profile in onViewCreated and from the form in validateForms; submit puts
     * this same instance into the customer's lists.
     */
    private var billingAddress = Address()
    /**
     * Filled from the shipping fields by validateForms, or copied from billingAddress when the
     * checkbox is ticked.
     */
    private var shippingAddress = Address()

    private val viewModel: HomeCommandViewModel by activityViewModels()

    override fun getScreenName(): String = "Add shop address"

    /**
     * Copies billingAddress as last stored by onViewCreated or validateForms, not the text
     * currently in the billing fields, so billing edits made since the last validation are not
     * carried over.
     */
    private fun fillShippingFromBilling() {
        shippingAddress.copyFrom(billingAddress)
        binding.editText10.setText(shippingAddress.first_name)
        binding.editText11.setText(shippingAddress.last_name)
        binding.editText12.setText(shippingAddress.email)
        binding.editText13.setText(shippingAddress.address)
        binding.editText14.setText(shippingAddress.city)
        binding.editText15.setText(shippingAddress.zip)
        binding.editText16.setText(shippingAddress.region_state)
        binding.editText17.setText(shippingAddress.phone)
        // The tag carries the country code; the text shows its localized name, or an empty string
        // when the code is not in countryNames, and stays unchanged when the code is null.
        binding.editText18.tag = shippingAddress.country
        (binding.editText18.tag as String?)?.let {
            binding.editText18.setText(settings.countryNames?.get(it) ?: "")
        }
    }

    /**
     * Each country becomes a menu item whose id is the hashCode of its code; a click maps back to
     * the first entry whose code hash equals the item id and writes the name into the text and the
     * code into the tag.
     */
    private fun showCountryMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        val menu = popup.menu
        settings.countryNames?.forEach { (code, localizedCountry) ->
            menu.add(Menu.NONE, code.hashCode(), Menu.NONE, localizedCountry)
        }

        popup.setOnMenuItemClickListener { item ->
            val entry = settings.countryNames?.entries?.firstOrNull { it.key.hashCode() == item.itemId }
            if (entry != null) {
                val (code, localizedCountry) = entry
                // The anchor is always editText9 or editText18, as wired in createBinding; setting
                // the text fires that field's watchErrors listener, which hides its error label.
                val e = view as TextView
                e.text = localizedCountry
                e.tag = code
            }
            false
        }

        popup.show()
    }

    /**
     * Appends to whatever hint is set, so it must run only once per field; createBinding calls it
     * once for all eighteen fields.
     */
    private fun appendRequiredHints(vararg views: TextView) {
        views.forEach {
            it.hint = it.hint.toString() + " *"
        }
    }

    private fun updateCountryLabel() {
        // isEmpty() != false is true both when countryNames is null and when it is empty, so the
        // label is left alone in both cases.
        if (order == null || settings.countryNames?.isEmpty() != false) return
        (binding.editText9.tag as String?)?.let {
            // onViewCreated put the raw code into the text; this swaps it for the localized name
            // once the customer has loaded.
            binding.editText9.setText(settings.countryNames[it] ?: "")
        }
    }

    /**
     * Hides the error label once the field has text. Billing labels become INVISIBLE, so they keep
     * their space. A shipping label (box non-null) becomes GONE while the checkbox is ticked and
     * INVISIBLE otherwise.
     * Clearing the text again never shows a label; only validateForms does that.
     */
    private fun watchErrors(text: EditText, view: TextView, box: CheckBox?) {
        text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (box != null) {
                        if (box.isChecked) {
                            view.visibility = View.GONE
                        } else {
                            view.visibility = View.INVISIBLE
                        }
                    } else {
                        view.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    private fun submit() {
        // validateForms also copies every field into the address objects, so the steps below read
        // only those objects and never the views.
        if (!validateForms()) return

        AndroidUtils.hideSoftInput(view)

        // With the box ticked, validateForms returned before reading the shipping fields, so
        // shipping becomes a copy of billing here.
        if (binding.checkBox.isChecked) {
            shippingAddress.copyFrom(billingAddress)
        }

        val cs = CheckoutState()
        cs.customer = order
        cs.requireEmail = true
        // For a new address, both lists are replaced by one entry each; otherwise only the
        // shipping list is replaced, and its single entry is billingAddress.
        if (isNewAddress) {
            order?.billing_address = listOf(billingAddress)
            order?.shipping_address = listOf(shippingAddress)
        } else {
            order?.shipping_address = listOf(billingAddress)
        }

        // The progress icon and the disabled button block a second submit while the job runs; the
        // error callback undoes both.
        binding.button.apply {
            val icon = ButtonStyler.progressIcon(context, textColors.defaultColor)
            ButtonStyler.setLoadingIcon(this, icon)
            isEnabled = false
        }

        // On a UI error, the progress icon is stopped if it animates and removed, and the button
        // is re-enabled so the user can retry; on success the dialog dismisses, which triggers
        // onDismiss.
        CompleteProfileJob(cs, this)
                .markDeferred()
                .withUiErrorCallback { _, _ ->
                    binding.button.apply {
                        val anim = icon
                        if (anim is Animatable) anim.stop()
                        setIcon(null)
                        isEnabled = true
                    }
                }
                .run {
                    dismiss()
                }
    }

    /**
     * Returns false if any required field is empty and shows that field's error label; it never
     * hides labels, which watchErrors does once text is entered.
     */
    fun validateForms(): Boolean {
        // collect data and show the error labels of empty fields
        var valid = true
        billingAddress.first_name = ViewUtils2.getText(binding.editText1)
        billingAddress.last_name = ViewUtils2.getText(binding.editText2)
        billingAddress.address = ViewUtils2.getText(binding.editText4)
        (binding.editText9.tag as String?)?.let {
            billingAddress.country = it.trim()
        }
        billingAddress.city = ViewUtils2.getText(binding.editText5)
        billingAddress.zip = ViewUtils2.getText(binding.editText6)
        billingAddress.email = ViewUtils2.getText(binding.editText3)
        billingAddress.phone = ViewUtils2.getText(binding.editText8)
        billingAddress.region_state = ViewUtils2.getText(binding.editText7)
        if (billingAddress.first_name.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView2)
            valid = false
        }
        if (billingAddress.last_name.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView3)
            valid = false
        }
        if (billingAddress.address.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView5)
            valid = false
        }
        if (billingAddress.country.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView10)
            valid = false
        }
        if (billingAddress.city.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView6)
            valid = false
        }
        if (billingAddress.zip.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView7)
            valid = false
        }
        if (billingAddress.email.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView4)
            valid = false
        }
        if (billingAddress.phone.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView9)
            valid = false
        }
        if (billingAddress.region_state.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView8)
            valid = false
        }

        // With the box ticked, the shipping fields are neither read nor checked, and
        // shippingAddress keeps its old values until submit copies billing into it.
        if (binding.checkBox.isChecked) return valid

        shippingAddress.first_name = ViewUtils2.getText(binding.editText10)
        shippingAddress.last_name = ViewUtils2.getText(binding.editText11)
        shippingAddress.address = ViewUtils2.getText(binding.editText13)
        (binding.editText18.tag as String?)?.let {
            shippingAddress.country = it.trim()
        }
        shippingAddress.city = ViewUtils2.getText(binding.editText14)
        shippingAddress.zip = ViewUtils2.getText(binding.editText15)
        shippingAddress.email = ViewUtils2.getText(binding.editText12)
        shippingAddress.phone = ViewUtils2.getText(binding.editText17)
        shippingAddress.region_state = ViewUtils2.getText(binding.editText16)
        if (shippingAddress.first_name.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView11)
            valid = false
        }
        if (shippingAddress.last_name.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView12)
            valid = false
        }
        if (shippingAddress.address.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView14)
            valid = false
        }
        if (shippingAddress.country.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView19)
            valid = false
        }
        if (shippingAddress.city.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView15)
            valid = false
        }
        if (shippingAddress.zip.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView16)
            valid = false
        }
        if (shippingAddress.email.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView13)
            valid = false
        }
        if (shippingAddress.phone.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView18)
            valid = false
        }
        if (shippingAddress.region_state.isNullOrEmpty()) {
            ViewUtils2.show(binding.textView17)
            valid = false
        }
        return valid
    }

    /**
     * The layout is inflated without attaching to the container; all listeners are registered here
     * once, before any field is prefilled.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentShopAddAddressBinding.inflate(inflater, container, false)

        // register event handlers
        binding.editText9.apply {
            // Opening the menu on focus as well as on click lets it appear both on the first tap,
            // which only moves focus, and on later taps on a field that already has focus.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showCountryMenu(v)
                }
            }
            setOnClickListener { v -> showCountryMenu(v) }
        }
        binding.editText18.apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showCountryMenu(v)
                }
            }
            setOnClickListener { v -> showCountryMenu(v) }
        }
        binding.imageView1.setOnClickListener { dismiss() }
        binding.button.setOnClickListener { submit() }
        // Ticking hides the shipping group and its error labels; unticking shows them and prefills
        // the shipping fields from the stored billing address.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            ViewUtils2.setVisible(binding.group2, !isChecked)
            ViewUtils2.setVisible(binding.textView11, !isChecked)
            ViewUtils2.setVisible(binding.textView12, !isChecked)
            ViewUtils2.setVisible(binding.textView14, !isChecked)
            ViewUtils2.setVisible(binding.textView19, !isChecked)
            ViewUtils2.setVisible(binding.textView15, !isChecked)
            ViewUtils2.setVisible(binding.textView16, !isChecked)
            ViewUtils2.setVisible(binding.textView13, !isChecked)
            ViewUtils2.setVisible(binding.textView18, !isChecked)
            ViewUtils2.setVisible(binding.textView17, !isChecked)

            // copy the billing address into the shipping fields
            if (!isChecked) {
                fillShippingFromBilling()
            }
        }
        // Billing fields pass no checkbox, so their labels always become INVISIBLE; shipping
        // fields pass the checkbox, so their labels become GONE while it is ticked.
        watchErrors(binding.editText1, binding.textView2, null)
        watchErrors(binding.editText2, binding.textView3, null)
        watchErrors(binding.editText4, binding.textView5, null)
        watchErrors(binding.editText9, binding.textView10, null)
        watchErrors(binding.editText5, binding.textView6, null)
        watchErrors(binding.editText6, binding.textView7, null)
        watchErrors(binding.editText3, binding.textView4, null)
        watchErrors(binding.editText8, binding.textView9, null)
        watchErrors(binding.editText7, binding.textView8, null)
        watchErrors(binding.editText10, binding.textView11, binding.checkBox)
        watchErrors(binding.editText11, binding.textView12, binding.checkBox)
        watchErrors(binding.editText12, binding.textView13, binding.checkBox)
        watchErrors(binding.editText13, binding.textView14, binding.checkBox)
        watchErrors(binding.editText14, binding.textView15, binding.checkBox)
        watchErrors(binding.editText15, binding.textView16, binding.checkBox)
        watchErrors(binding.editText16, binding.textView17, binding.checkBox)
        watchErrors(binding.editText17, binding.textView18, binding.checkBox)
        watchErrors(binding.editText18, binding.textView19, binding.checkBox)

        appendRequiredHints(
            binding.editText1, binding.editText2,
            binding.editText4, binding.editText9, binding.editText5,
            binding.editText6, binding.editText3, binding.editText8,
            binding.editText7,

            binding.editText10, binding.editText11,
            binding.editText12, binding.editText13, binding.editText14,
            binding.editText15, binding.editText16, binding.editText17,
            binding.editText18,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback fills order, reveals group1, styles the nine billing error labels and picks
        // the header and checkbox visibility before relabelling the billing country.
        LoadShopSettingsJob(this)
            .withCallback { o: Customer? ->
                // data finished loading
                order = o
                ViewUtils2.show(binding.group1)

                val views = arrayOf<View>(
                    binding.textView2, binding.textView3,
                    binding.textView5, binding.textView6,
                    binding.textView10, binding.textView7,
                    binding.textView4, binding.textView9,
                    binding.textView8
                )
                ButtonStyler.applyStyle(views)
                // For example, a customer with no default billing address but a default shipping
                // address gets isNewAddress = true and the new-address header, while textView20
                // and the checkbox stay hidden; the checkbox's checked state still decides whether
                // shipping fields are read.
                if (order?.defaultBillingAddress == null) {
                    isNewAddress = true
                    binding.textView1.setText(R.string.shop_address_header)
                    val noShippingAddress = order?.defaultShippingAddress == null
                    ViewUtils2.setVisible(binding.textView20, noShippingAddress)
                    ViewUtils2.setVisible(binding.checkBox, noShippingAddress)
                } else {
                    isNewAddress = false
                    binding.textView1.setText(R.string.shop_header)
                    ViewUtils2.hide(binding.textView20)
                    ViewUtils2.hide(binding.checkBox)
                }
                updateCountryLabel()
            }
            .withJobEndCallback { ViewUtils2.hide(binding.progressBar) }
            .run()
    }

    /**
     * Runs on every dismissal, including the close button and a cancel, not only after a
     * successful submit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // notify anyone who is interested
        viewModel.postCommand(HomeCommand.ShopAddressAdded)
        super.onDismiss(dialog)
    }

    /**
     * region_state is not prefilled, so editText7 starts empty and must be typed in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingAddress.apply {
            first_name = settings.profileInfo.firstName
            last_name = settings.profileInfo.lastName
            email = settings.profileInfo.email
            address = settings.profileInfo.address
            city = settings.profileInfo.city
            zip = settings.profileInfo.zip
            phone = settings.profileInfo.phone
            country = settings.profileInfo.country
        }

        binding.editText1.setText(billingAddress.first_name)
        binding.editText2.setText(billingAddress.last_name)
        binding.editText3.setText(billingAddress.email)
        binding.editText4.setText(billingAddress.address)
        binding.editText5.setText(billingAddress.city)
        binding.editText6.setText(billingAddress.zip)
        binding.editText8.setText(billingAddress.phone)
        // The raw country code is shown here until updateCountryLabel replaces it with the
        // localized name in the load callback.
        binding.editText9.setText(billingAddress.country)
        binding.editText9.tag = billingAddress.country
    }

    override fun bindSettings() {
        // Tinting applies only when the session's theme is enabled; otherwise the layout's own
        // colours stay.
        if (settings.session.isThemeEnabled) {
            val style = settings.session
            style.applySecondaryTint(requireContext(), binding.button)

            ViewUtils.tintField(style.primaryColor, binding.editText9)
            ViewUtils.tintField(style.primaryColor, binding.editText18)
            ViewUtils.tintCheckBox(binding.checkBox, style.primaryColor)
        }
    }

    companion object Factory {

        fun show(childFragmentManager: FragmentManager) {
            // Each call creates a new instance and shows it under the fixed fragment tag
            // "ShopAddressDialogFragment".
            ShopAddAddressDialog().show(childFragmentManager, "ShopAddressDialogFragment")
        }
    }
}
