/*
 * Hosts the baggage inquiry flow: a toolbar with an up arrow, a fragment container that starts on
 * the search fragment, and one shared loading dialog. Fragments call back through showProgress,
 * dismissProgress, replaceFragment and postToolbarTitle. Those calls need the binding and dialog,
 * which exist from onCreate until onDestroy.
 */
package com.selradex.isg.ui.baggage

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.selradex.isg.R
import com.selradex.isg.ui.carparking.ACQRReader
import unnamed.ActivityBaggageBinding
import unnamed.BaseActivity

class ACBaggage : BaseActivity() {

    private var binding: ActivityBaggageBinding? = null

    var progressDialog: ProgressDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getBinding and the fragments' toolbar calls throw unless this is set first.
        binding = ActivityBaggageBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        setSupportActionBar(binding!!.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progressDialog = ProgressDialog(this).apply { setMessage(getString(R.string.loading)) }

        // The first screen stays off the back stack, so back from it leaves the activity.
        replaceFragment(BaggageFragment.newInstance(), false)
    }

    /**
     * Drops the view hierarchy reference; getBinding throws after this. A loading dialog still up
     * goes with the activity.
     */
    override fun onDestroy() {
        binding = null
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        // Any other item is reported as unhandled.
        return false
    }

    private fun setToolbarTitle(str: String) {
        getBinding().toolbar.setTitle(str)
    }

    fun getBinding(): ActivityBaggageBinding {
        return binding!!
    }

    fun dismissProgress() {
        progressDialog?.dismiss()
    }

    fun openQrReader() {
        val intent = Intent(this, ACQRReader::class.java)
        startActivity(intent)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flContainer, fragment)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        // The answer to a scan can come while this screen is still stopped under the code reader.
        transaction.commitAllowingStateLoss()
    }

    fun postToolbarTitle(str: String) {
        // Posting runs the title change later on the toolbar's queue rather than during the
        // calling fragment's onViewCreated.
        getBinding().toolbar.post {
            setToolbarTitle(str)
        }
    }

    fun showProgress() {
        // A second call while the dialog is already up does nothing.
        if (progressDialog != null && !progressDialog!!.isShowing) {
            progressDialog?.show()
        }
    }
}
