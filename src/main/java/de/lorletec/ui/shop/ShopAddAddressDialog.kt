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
import app.shop.model.Address2
import app.shop.model.Customer
import app.util.AndroidUtils
import app.util.ButtonStyler
import app.util.SimpleTextWatcher
import app.util.ViewUtils
import util.gone
import util.setShown
import util.textValue
import util.visible
import util.visibleOrGone
import checkout.CheckoutState
import de.lorletec.core.jobs.profile.CompleteProfileJob
import de.lorletec.core.jobs.project.LoadShopSettingsJob
import de.lorletec.databinding.FragmentShopAddAddressBinding
import de.lorletec.ui.dialog.ThemedDialogFragment
import de.lorletec.ui.home.HomeCommand
import de.lorletec.ui.home.HomeCommandViewModel

class ShopAddAddressDialog : ThemedDialogFragment<FragmentShopAddAddressBinding>() {

    lateinit var settings: AppConfig

    private var order: Customer? = null
    private var isNewAddress = false

    private var billingAddress = Address2()
    private var shippingAddress = Address2()

    private val viewModel: HomeCommandViewModel by activityViewModels()

    override val title: String
        get() = "Add shop address"

    /**
     * billingAddress only changes in onViewCreated and validateForms, so this copies the last
     * collected values, not text typed into the billing fields since then. Anything already typed
     * into the shipping fields is overwritten.
     */
    private fun fillShippingFromBilling() {
        shippingAddress.copyFrom(billingAddress)
        binding.firstNameShipping.setText(shippingAddress.first_name)
        binding.lastNameShipping.setText(shippingAddress.last_name)
        binding.emailShipping.setText(shippingAddress.email)
        binding.addressShipping.setText(shippingAddress.address)
        binding.cityShipping.setText(shippingAddress.city)
        binding.zipShipping.setText(shippingAddress.zip)
        binding.stateShipping.setText(shippingAddress.region_state)
        binding.phoneShipping.setText(shippingAddress.phone)
        // The country field keeps the country code in its tag and shows the localized name as
        // text. If the code is not in the countries map, or the map is null, the text becomes
        // empty. A null code leaves the text as it was.
        binding.countryShipping.tag = shippingAddress.country
        (binding.countryShipping.tag as String?)?.let {
            binding.countryShipping.setText(settings.countries()?.get(it) ?: "")
        }
    }

    private fun showCountryMenu(view: View) {
        val popup = PopupMenu(requireContext(), view)
        val menu = popup.menu
        // Menu item ids are the hash codes of the country codes. The click handler below maps an
        // id back to the first code with that hash.
        settings.countries()?.forEach { (code, localizedCountry) ->
            menu.add(Menu.NONE, code.hashCode(), Menu.NONE, localizedCountry)
        }

        popup.setOnMenuItemClickListener { item ->
            val entry = settings.countries()?.entries?.firstOrNull { it.key.hashCode() == item.itemId }
            if (entry != null) {
                val (code, localizedCountry) = entry
                val e = view as TextView
                e.text = localizedCountry
                e.tag = code
            }
            false
        }

        popup.show()
    }

    /**
     * Call this once per view, because each call appends another " *" to the hint.
     */
    private fun appendRequiredHints(vararg views: TextView) {
        views.forEach {
            it.hint = it.hint.toString() + " *"
        }
    }

    private fun updateCountryLabel() {
        // Returns when the order has not loaded yet, or when countries() is null or empty.
        if (order == null || settings.countries()?.isEmpty() != false) return
        (binding.country.tag as String?)?.let {
            binding.country.setText(settings.countries()[it] ?: "")
        }
    }

    /**
     * Hides the error label once the field has text. Billing labels become INVISIBLE, so they keep
     * their space. A shipping label (box non-null) becomes GONE only while the checkbox is ticked.
     * Clearing the text again never shows a label; only validateForms does that.
     */
    private fun watchErrors(text: EditText, view: TextView, box: CheckBox?) {
        text.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (box != null) {
                        if (box.isChecked) {
                            view.visibility = View.GONE
                        }
                    } else {
                        view.visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    /**
     * Runs only when every required field is filled. While the checkbox is ticked, the shipping
     * fields are never read, so shippingAddress is rebuilt from billingAddress here.
     */
    private fun submit() {
        if (!validateForms()) return

        AndroidUtils.hideSoftInput(view)

        if (binding.checkBox.isChecked) {
            shippingAddress.copyFrom(billingAddress)
        }

        val cs = CheckoutState()
        cs.customer = order
        cs.requireEmail = true
        // isNewAddress stays false until the settings job succeeds, so a submit before then takes
        // the else branch.
        if (isNewAddress) {
            order?.billing_address = listOf(billingAddress)
            order?.shipping_address = listOf(shippingAddress)
        } else {
            order?.shipping_address = listOf(billingAddress)
        }

        binding.submit.apply {
            val icon = ButtonStyler.progressIcon(context, textColors.defaultColor)
            ButtonStyler.setLoadingIcon(this, icon)
            isEnabled = false
        }

        // The button stays disabled with a spinner until the job reports back. On error it is
        // re-enabled so the user can retry; on success the dialog closes.
        CompleteProfileJob(cs, this)
                .markDeferred()
                .onError { _, _ ->
                    binding.submit.apply {
                        val anim = icon
                        if (anim is Animatable) anim.stop()
                        setIcon(null)
                        isEnabled = true
                    }
                }
                .onSuccess {
                    dismiss()
                }
    }

    /**
     * Every field is checked without stopping early, so all empty fields show their error labels
     * at once.
     */
    fun validateForms(): Boolean {
        // collect data and show the error labels of empty fields
        var valid = true
        billingAddress.first_name = binding.firstName.textValue
        billingAddress.last_name = binding.lastName.textValue
        billingAddress.address = binding.address.textValue
        (binding.country.tag as String?)?.let {
            billingAddress.country = it.trim()
        }
        billingAddress.city = binding.city.textValue
        billingAddress.zip = binding.zip.textValue
        billingAddress.email = binding.email.textValue
        billingAddress.phone = binding.phone.textValue
        billingAddress.region_state = binding.state.textValue
        if (billingAddress.first_name.isNullOrEmpty()) {
            binding.firstNameError.visible()
            valid = false
        }
        if (billingAddress.last_name.isNullOrEmpty()) {
            binding.lastNameError.visible()
            valid = false
        }
        if (billingAddress.address.isNullOrEmpty()) {
            binding.addressError.visible()
            valid = false
        }
        if (billingAddress.country.isNullOrEmpty()) {
            binding.countryError.visible()
            valid = false
        }
        if (billingAddress.city.isNullOrEmpty()) {
            binding.cityError.visible()
            valid = false
        }
        if (billingAddress.zip.isNullOrEmpty()) {
            binding.zipError.visible()
            valid = false
        }
        if (billingAddress.email.isNullOrEmpty()) {
            binding.emailError.visible()
            valid = false
        }
        if (billingAddress.phone.isNullOrEmpty()) {
            binding.phoneError.visible()
            valid = false
        }
        if (billingAddress.region_state.isNullOrEmpty()) {
            binding.stateError.visible()
            valid = false
        }

        // With the checkbox ticked, the shipping fields are neither read nor validated.
        if (binding.checkBox.isChecked) return valid

        shippingAddress.first_name = binding.firstNameShipping.textValue
        shippingAddress.last_name = binding.lastNameShipping.textValue
        shippingAddress.address = binding.addressShipping.textValue
        (binding.countryShipping.tag as String?)?.let {
            shippingAddress.country = it.trim()
        }
        shippingAddress.city = binding.cityShipping.textValue
        shippingAddress.zip = binding.zipShipping.textValue
        shippingAddress.email = binding.emailShipping.textValue
        shippingAddress.phone = binding.phoneShipping.textValue
        shippingAddress.region_state = binding.stateShipping.textValue
        if (shippingAddress.first_name.isNullOrEmpty()) {
            binding.firstNameErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.last_name.isNullOrEmpty()) {
            binding.lastNameErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.address.isNullOrEmpty()) {
            binding.addressErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.country.isNullOrEmpty()) {
            binding.countryErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.city.isNullOrEmpty()) {
            binding.cityErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.zip.isNullOrEmpty()) {
            binding.zipErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.email.isNullOrEmpty()) {
            binding.emailErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.phone.isNullOrEmpty()) {
            binding.phoneErrorShipping.visible()
            valid = false
        }
        if (shippingAddress.region_state.isNullOrEmpty()) {
            binding.stateErrorShipping.visible()
            valid = false
        }
        return valid
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentShopAddAddressBinding.inflate(inflater, container, false)

        // register event handlers
        binding.country.apply {
            // The country picker opens on focus as well as on click, so moving focus into the
            // field also shows the menu.
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showCountryMenu(v)
                }
            }
            setOnClickListener { v -> showCountryMenu(v) }
        }
        binding.countryShipping.apply {
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    showCountryMenu(v)
                }
            }
            setOnClickListener { v -> showCountryMenu(v) }
        }
        binding.imageView1.setOnClickListener { dismiss() }
        binding.submit.setOnClickListener { submit() }
        // Unticking shows the shipping group and fills it from billingAddress. The shipping error
        // labels are toggled with the same flag.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            binding.group2.visibleOrGone(!isChecked)
            binding.firstNameErrorShipping.setShown(!isChecked)
            binding.lastNameErrorShipping.setShown(!isChecked)
            binding.addressErrorShipping.setShown(!isChecked)
            binding.countryErrorShipping.setShown(!isChecked)
            binding.cityErrorShipping.setShown(!isChecked)
            binding.zipErrorShipping.setShown(!isChecked)
            binding.emailErrorShipping.setShown(!isChecked)
            binding.phoneErrorShipping.setShown(!isChecked)
            binding.stateErrorShipping.setShown(!isChecked)

            // copy the billing address into the shipping fields
            if (!isChecked) {
                fillShippingFromBilling()
            }
        }
        watchErrors(binding.firstName, binding.firstNameError, null)
        watchErrors(binding.lastName, binding.lastNameError, null)
        watchErrors(binding.address, binding.addressError, null)
        watchErrors(binding.country, binding.countryError, null)
        watchErrors(binding.city, binding.cityError, null)
        watchErrors(binding.zip, binding.zipError, null)
        watchErrors(binding.email, binding.emailError, null)
        watchErrors(binding.phone, binding.phoneError, null)
        watchErrors(binding.state, binding.stateError, null)
        watchErrors(binding.firstNameShipping, binding.firstNameErrorShipping, binding.checkBox)
        watchErrors(binding.lastNameShipping, binding.lastNameErrorShipping, binding.checkBox)
        watchErrors(binding.emailShipping, binding.emailErrorShipping, binding.checkBox)
        watchErrors(binding.addressShipping, binding.addressErrorShipping, binding.checkBox)
        watchErrors(binding.cityShipping, binding.cityErrorShipping, binding.checkBox)
        watchErrors(binding.zipShipping, binding.zipErrorShipping, binding.checkBox)
        watchErrors(binding.stateShipping, binding.stateErrorShipping, binding.checkBox)
        watchErrors(binding.phoneShipping, binding.phoneErrorShipping, binding.checkBox)
        watchErrors(binding.countryShipping, binding.countryErrorShipping, binding.checkBox)

        appendRequiredHints(
            binding.firstName, binding.lastName,
            binding.address, binding.country, binding.city,
            binding.zip, binding.email, binding.phone,
            binding.state,

            binding.firstNameShipping, binding.lastNameShipping,
            binding.emailShipping, binding.addressShipping, binding.cityShipping,
            binding.zipShipping, binding.stateShipping, binding.phoneShipping,
            binding.countryShipping,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // order, isNewAddress and the header text are set only once this job succeeds. The
        // progress bar is hidden whether it succeeds or fails.
        LoadShopSettingsJob(this)
            .onSuccess { o: Customer? ->
                // data finished loading
                order = o
                binding.group1.visible()

                val views = arrayOf<View>(
                    binding.firstNameError, binding.lastNameError,
                    binding.addressError, binding.cityError,
                    binding.countryError, binding.zipError,
                    binding.emailError, binding.phoneError,
                    binding.stateError
                )
                ButtonStyler.applyStyle(views)
                // With no billing address, both lists are written on submit. The checkbox is
                // offered only when there is no shipping address either.
                if (order?.billingAddress() == null) {
                    isNewAddress = true
                    binding.header.setText(2131951830)
                    val noShippingAddress = order?.shippingAddress() == null
                    binding.checkBoxLabel.visibleOrGone(noShippingAddress)
                    binding.checkBox.visibleOrGone(noShippingAddress)
                } else {
                    isNewAddress = false
                    binding.header.setText(2131953472)
                    binding.checkBoxLabel.gone()
                    binding.checkBox.gone()
                }
                updateCountryLabel()
            }
            .onFinished { binding.progressBar.gone() }
            .execute()
    }

    /**
     * Posts ShopAddressAdded on every dismissal, including the close icon, not only after a
     * successful submit.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // notify anyone who is interested
        viewModel.postCommand(HomeCommand.ShopAddressAdded)
        super.onDismiss(dialog)
    }

    /**
     * Prefills billing from the user settings. settings must be assigned before this point, or the
     * lateinit access throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        billingAddress.apply {
            first_name = settings.user().firstName()
            last_name = settings.user().lastName()
            email = settings.user().email()
            address = settings.user().address()
            city = settings.user().city()
            zip = settings.user().zip()
            phone = settings.user().phone()
            country = settings.user().country()
        }

        binding.firstName.setText(billingAddress.first_name)
        binding.lastName.setText(billingAddress.last_name)
        binding.email.setText(billingAddress.email)
        binding.address.setText(billingAddress.address)
        binding.city.setText(billingAddress.city)
        binding.zip.setText(billingAddress.zip)
        binding.phone.setText(billingAddress.phone)
        // The text shows the raw code until updateCountryLabel swaps in the localized name after
        // loading.
        binding.country.setText(billingAddress.country)
        binding.country.tag = billingAddress.country
    }

    override fun applyRoleRestrictions() {
        if (settings.style().isActive()) {
            val style = settings.style()
            style.applyTo(binding.submit)

            ViewUtils.tintField(style.primaryColor(), binding.country)
            ViewUtils.tintField(style.primaryColor(), binding.countryShipping)
            ViewUtils.tintCheckBox(binding.checkBox, style.primaryColor())
        }
    }

    companion object Factory {

        /**
         * The fragment is shown under the tag "ShopAddressDialogFragment".
         */
        fun show(childFragmentManager: FragmentManager) {
            ShopAddAddressDialog().showDialog(childFragmentManager, "ShopAddressDialogFragment")
        }
    }
}
