/*
 * Collects invoice details in a dialog, either personal (name, surname, address, city, district)
 * or corporate (company name, tax number, tax office), with phone and email asked in both modes.
 * On view creation it prefills the fields from the host activity's invoice and starts two
 * independent rioManager requests: one for the city list and one for the consent text. Picking a
 * city starts a district request, and the chosen city and district are kept in fields rather than
 * read back from the edit texts. On submit, isFormValid checks only the fields of the current
 * mode, the agreement box must be ticked, and a new Invoice is written to the host activity before
 * the dialog closes.
 */
package unnamed

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.GetKvkkTextResponse
import com.selradex.isg.response.Invoice
import com.selradex.isg.ui.carparking.ACParkPayment

/**
 * Validation helpers come from Validations; each returns a pair whose first value is the pass flag
 * and whose second is a string resource id used as the field error.
 */
class InvoiceInfoFragment : BaseDialogFragment(), Validations {

    override fun isCancelableOnOutsideTouch(): Boolean {
        return true
    }

    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks test it before
     * touching views, because requireBinding would throw once it is cleared.
     */
    private var _binding: InvoiceInfoBinding? = null

    /**
     * Chooses both which fields isFormValid checks and which Invoice shape onSubmitClick builds;
     * it stays false (personal) until the corporate tab is tapped.
     */
    private var isCorporate = false

    /**
     * City name as picked from spCity; empty means nothing picked, and personal validation tests
     * this value rather than the etCity text.
     */
    private var selectedCity = ""

    /**
     * Set only by a district spinner selection and reset to empty on every new city pick, so a
     * district from an earlier city can never be submitted.
     */
    private var selectedDistrict = ""

    /**
     * A single dialog shared by the city and district requests, so whichever response arrives
     * first hides it even while another request is still pending.
     */
    private var mProgressDialog: ProgressDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = InvoiceInfoBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here is what makes late callbacks skip their view updates through
        // their _binding checks.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mProgressDialog = ProgressDialog(requireContext())
        mProgressDialog?.setMessage(getString(R.string.loading))

        requireBinding().btnClose.setOnClickListener(::onCloseClick)

        // The host must be ACParkPayment; any other activity makes this cast throw.
        val act = requireActivity() as ACParkPayment

        // Only the edit texts are filled, so selectedCity and selectedDistrict stay empty and a
        // personal submit still needs a city and district picked from the spinners.
        act.invoice?.apply {
            requireBinding().etName.setText(name)
            requireBinding().etSurname.setText(surname)
            requireBinding().etAddress.setText(address)
            requireBinding().etDistrict.setText(district)
            requireBinding().etCity.setText(city)
            requireBinding().etCompanyName.setText(companyName)
            requireBinding().etTaxNumber.setText(vkn)
            requireBinding().etTaxOffice.setText(taxOffice)
        }

        requireBinding().tvPersonal.setOnClickListener(::onPersonalTypeClick)
        requireBinding().tvCorporate.setOnClickListener(::onCorporateTypeClick)

        requireBinding().btnSubmit.setOnClickListener(::onSubmitClick)

        // Shown before the request and dismissed in both the success and the error callbacks, so
        // it never stays up after the call returns, even when the dialog has been closed by then.
        mProgressDialog?.show()
        // A null city list is replaced by an empty one, and the list is applied only if the view
        // still exists.
        MainApplication.rioManager
            .getCities(
                { cities ->
                    if (_binding != null) populateCities(cities ?: arrayListOf())
                    mProgressDialog?.dismiss()
                },
                {
                    mProgressDialog?.dismiss()
                }
            )

        // Runs alongside the city request and has no progress dialog of its own.
        loadKvkkText()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Phone and email fields are not touched here or in onCorporateTypeClick, so they stay visible
     * in both modes.
     */
    private fun onPersonalTypeClick(view: View) {
        isCorporate = false
        requireBinding().tvPersonal.setBackgroundResource(R.drawable.shape_black_soft_4)
        requireBinding().tvCorporate.setBackgroundResource(0)
        requireBinding().tvPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireBinding().tvCorporate.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_black))
        requireBinding().etName.visibility = View.VISIBLE
        requireBinding().etSurname.visibility = View.VISIBLE
        requireBinding().etAddress.visibility = View.VISIBLE
        requireBinding().etDistrict.visibility = View.VISIBLE
        requireBinding().etCity.visibility = View.VISIBLE
        requireBinding().etCompanyName.visibility = View.GONE
        requireBinding().llTax.visibility = View.GONE
    }

    /**
     * Mirrors onPersonalTypeClick; values typed in the hidden personal fields remain but are
     * ignored on submit.
     */
    private fun onCorporateTypeClick(view: View) {
        isCorporate = true
        requireBinding().tvPersonal.setBackgroundResource(0)
        requireBinding().tvCorporate.setBackgroundResource(R.drawable.shape_black_soft_4)
        requireBinding().tvPersonal.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray_black))
        requireBinding().tvCorporate.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireBinding().etName.visibility = View.GONE
        requireBinding().etSurname.visibility = View.GONE
        requireBinding().etAddress.visibility = View.GONE
        requireBinding().etDistrict.visibility = View.GONE
        requireBinding().etCity.visibility = View.GONE
        requireBinding().etCompanyName.visibility = View.VISIBLE
        requireBinding().llTax.visibility = View.VISIBLE
    }

    /**
     * Validation runs before the agreement check, so field errors appear even when the box is
     * unticked; only then is a toast shown and the submit stopped.
     */
    private fun onSubmitClick(view: View) {
        if (isFormValid()) {
            if (!requireBinding().cbAgreement.isChecked) {
                Toast.makeText(requireContext(), "Lütfen sözleşmeyi okuyup onaylayınız", Toast.LENGTH_SHORT).show()
                return
            }

            val act = requireActivity() as ACParkPayment

            // Arguments go in the order type, address, district, city, email, phone, name,
            // surname, company name, tax number, tax office; city and district come from the
            // spinner selections, not the edit texts.
            if (!isCorporate) {
                act.invoice = Invoice(
                    "personal",
                    requireBinding().etAddress.text.toString().trim(),
                    selectedDistrict,
                    selectedCity,
                    requireBinding().etMail.text.toString().trim(),
                    requireBinding().etPhone.text.toString().trim(),
                    requireBinding().etName.text.toString().trim(),
                    requireBinding().etSurname.text.toString().trim(),
                    null,
                    null,
                    null
                )
            } else {
                // In corporate mode the address and person slots are null and only company and tax
                // fields are filled, with email and phone shared.
                act.invoice = Invoice(
                    "corporate",
                    null,
                    null,
                    null,
                    requireBinding().etMail.text.toString().trim(),
                    requireBinding().etPhone.text.toString().trim(),
                    null,
                    null,
                    requireBinding().etCompanyName.text.toString().trim(),
                    requireBinding().etTaxNumber.text.toString().trim(),
                    requireBinding().etTaxOffice.text.toString().trim()
                )
            }
            // Reached only after the new invoice has replaced the activity's one; a failed
            // validation or unticked box leaves the dialog open.
            dismiss()
        }
    }

    // The city field only forwards taps to its hidden spinner
    private fun onCityClick(view: View) {
        requireBinding().spCity.performClick()
    }

    // The district field only forwards taps to its hidden spinner
    private fun onDistrictClick(view: View) {
        requireBinding().spDistrict.performClick()
    }

    /**
     * The etCity tap handler is attached only once cities arrive, so before that, tapping the
     * field does not open the spinner.
     */
    private fun populateCities(cities: List<String>) {
        requireBinding().etCity.setOnClickListener(::onCityClick)
        requireBinding().spCity.adapter = StringListAdapter(requireContext(), cities)
        requireBinding().spCity.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                mProgressDialog?.show()
                // Kept in a local so the district callback can compare it with selectedCity and
                // drop a response for a city that is no longer selected.
                val city = requireBinding().spCity.adapter.getItem(position).toString()
                selectedCity = city
                // Each city selection starts a new district request, which replaces the district
                // adapter and listener when it returns, unless another city was picked meanwhile.
                MainApplication.rioManager.getDistricts(
                    selectedCity,
                    { districts ->
                        if (_binding != null && city == selectedCity) populateDistricts(districts ?: arrayListOf())
                        mProgressDialog?.dismiss()
                    },
                    { mProgressDialog?.dismiss() }
                )
                // The city text changes at once, before its districts have loaded.
                requireBinding().etCity.setText(selectedCity)
                // A new city makes the shown district stale, so it is cleared until the next
                // district list reports a selection.
                requireBinding().etDistrict.setText("")
                selectedDistrict = ""
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun populateDistricts(districts: List<String>) {
        // Each call replaces the adapter and listener, so the listener always indexes into the
        // list that produced the current adapter.
        requireBinding().etDistrict.setOnClickListener(::onDistrictClick)
        requireBinding().spDistrict.adapter = StringListAdapter(requireContext(), districts)
        requireBinding().spDistrict.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // This is the value personal validation checks, so a district counts as chosen
                // only after a spinner selection.
                selectedDistrict = districts[position]
                requireBinding().etDistrict.setText(requireBinding().spDistrict.adapter.getItem(position).toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Label and checkbox text are converted with TextHelper.toSpanned; a failed request is ignored
     * and leaves both views as they were.
     */
    private fun loadKvkkText() {
        MainApplication.rioManager.getKvkkText(
            { reponse: GetKvkkTextResponse? ->
                if (_binding == null) return@getKvkkText
                requireBinding().tvKvkkLabel.text = reponse?.labelText?.let { TextHelper.toSpanned(it) }
                requireBinding().tvKvkkCheckbox.text = reponse?.checkboxText?.let { TextHelper.toSpanned(it) }
                // Tapping opens a WebViewDialogFragment with contentUrl; if the response or its
                // URL is null, the tap does nothing.
                requireBinding().llKvkk.setOnClickListener {
                    reponse?.contentUrl?.let { url ->
                        WebViewDialogFragment
                            .newInstance("", url)
                            .show(childFragmentManager, null)
                    }
                }
            },
            { }
        )
    }

    /**
     * Throws if called before onCreateView or after onDestroyView, which is why callbacks test
     * _binding first.
     */
    private fun requireBinding(): InvoiceInfoBinding {
        return _binding!!
    }

    /**
     * Every check runs without stopping at the first failure, so all bad fields show errors at
     * once, and fields that pass have their old error cleared. For example, a personal form with
     * no city picked and a bad email gets errors on both etCity and etMail and returns false.
     */
    private fun isFormValid(): Boolean {
        var isValid = true

        // Corporate mode checks phone, email, company name, tax office and tax number; the
        // personal fields are skipped even if they hold text.
        if (isCorporate) {
            validatePhone(TextHelper.textOf(requireBinding().etPhone)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etPhone.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etPhone.setError(null)
                }
            }

            validateEmail(TextHelper.textOf(requireBinding().etMail)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etMail.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etMail.setError(null)
                }
            }

            validateCompanyName(TextHelper.textOf(requireBinding().etCompanyName)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etCompanyName.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etCompanyName.setError(null)
                }
            }

            validateTaxOffice(TextHelper.textOf(requireBinding().etTaxOffice)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etTaxOffice.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etTaxOffice.setError(null)
                }
            }

            validateTaxNumber(TextHelper.textOf(requireBinding().etTaxNumber)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etTaxNumber.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etTaxNumber.setError(null)
                }
            }
        } else {
            validateName(TextHelper.textOf(requireBinding().etName)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etName.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etName.setError(null)
                }
            }

            validateSurname(TextHelper.textOf(requireBinding().etSurname)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etSurname.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etSurname.setError(null)
                }
            }

            // City and district are checked through the spinner selections, so text prefilled into
            // etCity or etDistrict alone does not pass.
            if (selectedCity.isEmpty()) {
                requireBinding().etCity.setError(getString(R.string.validation_address_city))
                isValid = false
            } else {
                requireBinding().etCity.setError(null)
            }

            if (selectedDistrict.isEmpty()) {
                requireBinding().etDistrict.setError(getString(R.string.validation_address_district))
                isValid = false
            } else {
                requireBinding().etDistrict.setError(null)
            }

            validateAddressDetail(TextHelper.textOf(requireBinding().etAddress)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etAddress.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etAddress.setError(null)
                }
            }

            validatePhone(TextHelper.textOf(requireBinding().etPhone)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etPhone.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etPhone.setError(null)
                }
            }

            validateEmail(TextHelper.textOf(requireBinding().etMail)).let { val_res ->
                if (!val_res.first) {
                    requireBinding().etMail.setError(getString(val_res.second))
                    isValid = false
                } else {
                    requireBinding().etMail.setError(null)
                }
            }
        }

        return isValid
    }
}
