package com.selradex.isg.ui.carparking

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.selradex.isg.R
import com.selradex.isg.response.Invoice
import unnamed.ActivityAcParkPaymentBinding
import unnamed.BaseActivity

/**
 * Host screen for the car-park payment flow. Its fragments cast their activity to this class to
 * swap screens, set the title and show or hide the loading dialog.
 */
class ACParkPayment : BaseActivity() {
    private var binding: ActivityAcParkPaymentBinding? = null

    private var loadingDialog: ProgressDialog? = null

    var invoice: Invoice? = null

    private fun setTitleOnUi(title: String) {
        binding!!.toolbar.title = title
    }

    fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        // With addToBackStack, back returns to the replaced fragment. Without it, the old fragment
        // is dropped and back skips past it. The price for a scan can come while this screen is
        // still stopped under the code reader.
        if (addToBackStack) supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).addToBackStack(null).commitAllowingStateLoss()
        else supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commitAllowingStateLoss()
    }

    fun setToolbarTitle(title: String) {
        binding!!.toolbar.post {
            setTitleOnUi(title)
        }
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun openQrReader() {
        startActivity(Intent(this, ACQRReader::class.java))
    }

    fun showLoading() {
        // Does nothing before onCreate builds the dialog. A second call while the dialog is
        // showing does not show it again.
        loadingDialog?.let {
            if (!it.isShowing) it.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAcParkPaymentBinding.inflate(/* inflater = */ layoutInflater)

        /* Set content view */
        setContentView(binding!!.root)

        /* Setup toolbar */
        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        loadingDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading))
        }

        // Kept off the back stack, so back from the first screen finishes the activity.
        showFragment(CarParkPlateFragment.create(), false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return false
    }

    override fun onDestroy() {
        /* Clear binding */
        binding = null

        super.onDestroy()
    }
}
