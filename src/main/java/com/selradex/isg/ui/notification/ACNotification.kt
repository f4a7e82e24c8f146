/*
 * Lists the user's notifications, opens a notification's deep link when it is tapped, and deletes
 * one when it is swiped away. onCreate sets up the toolbar and a loading dialog, asks the app-wide
 * rioManager for the list and attaches a swipe-to-delete handler. Every successful list, delete or
 * mark-read reply ends in a fresh loadNotifications call, which switches between the recycler and
 * the empty view. binding is nulled in onDestroy, and both list callbacks check for that before
 * they touch any view.
 */
package com.selradex.isg.ui.notification

import android.app.ProgressDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.selradex.isg.MainApplication
import com.selradex.isg.R
import com.selradex.isg.response.EmptyModel
import com.selradex.isg.response.Notification
import unnamed.ActivityNotificationBinding
import unnamed.AdapterNotification
import unnamed.BaseActivity
import unnamed.SwipeToDeleteCallback
import unnamed.WebViewDialogFragment

class ACNotification : BaseActivity() {
    /**
     * Shown at the start of each load, hidden by either load callback, and dismissed in onDestroy.
     */
    private var loadingDialog: ProgressDialog? = null

    private var binding: ActivityNotificationBinding? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNotificationBinding.inflate(layoutInflater)

        // This non-null local is also captured by the swipe handler below.
        val binding = binding!!
        setContentView(binding.root)

        // Set up the support ActionBar
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // Initialize the title of the toolbar
        binding.toolbar.post { this.setToolbarTitle() }

        this.loadingDialog = ProgressDialog(this)
        loadingDialog?.setMessage(getString(R.string.loading))

        loadNotifications()

        val swipeHandler: SwipeToDeleteCallback = object : SwipeToDeleteCallback(this@ACNotification) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A swipe needs a visible recycler, and the recycler is only shown once
                // loadNotifications has installed a NotificationListAdapter.
                val adapter: AdapterNotification = binding.recyclerView.getAdapter() as AdapterNotification // cast the RecyclerView Adapter to AdapterNotification

                val position: Int = viewHolder.getAdapterPosition()

                val item: Notification = adapter.getItems()[position]

                // The delete request goes out before the row is removed locally. When the server
                // succeeds, the whole list is reloaded.
                deleteNotification(item)

                adapter.removeAt(position)

                // Example: swiping the only row leaves itemCount 0, so the empty view is shown and
                // the recycler is hidden.
                if(adapter.itemCount > 0) {
                    binding.emptyView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.emptyView.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE
                }
            }
        }
        val itemTouchHelper = ItemTouchHelper(swipeHandler)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun onDestroy() {
        this.binding = null
        loadingDialog?.dismiss()

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow is handled; returning false for anything else leaves it to other
        // handlers.
        if (item.itemId == android.R.id.home) {
            onBackPressed()

            return true
        }

        return false
    }

    private fun setToolbarTitle() {
        binding!!.toolbar.title = getString(R.string.notification)
    }

    private fun loadNotifications() {
        loadingDialog?.show()
        // The first lambda handles success and the trailing lambda handles errors; both hide the
        // loading dialog.
        MainApplication.rioManager.listNotifications({ notifications: List<Notification>? ->
            loadingDialog?.hide()
            // The list can arrive after the screen is gone.
            if (binding == null) return@listNotifications

            // A null list and an empty list both show the empty view. The adapter gets a copy, so
            // removeAt does not change the list the callback delivered.
            if(!notifications.isNullOrEmpty()) {
                binding!!.emptyView.visibility = View.GONE
                binding!!.recyclerView.visibility = View.VISIBLE

                binding!!.recyclerView.setAdapter(NotificationListAdapter(this@ACNotification, ArrayList(notifications)))
            } else {
                binding!!.emptyView.visibility = View.VISIBLE
                binding!!.recyclerView.visibility = View.GONE
            }
        }) {
            loadingDialog?.hide()
            // Errors show the same empty view as having no notifications.
            if (binding == null) return@listNotifications

             binding!!.emptyView.visibility = View.VISIBLE
            binding!!.recyclerView.visibility = View.GONE
        }
    }

    private fun deleteNotification(item: Notification) {
        // The response body is unused. Success only triggers a full reload, which shows the
        // loading dialog again.
        MainApplication.rioManager.deleteNotification(item, { empty: EmptyModel? ->
            loadNotifications()
        }, DeleteErrorCallback)
    }

    /**
     * getNotification is the call that marks the item read, and success triggers a reload of the
     * list from the server.
     */
    private fun markRead(item: Notification) {
        MainApplication.rioManager.getNotification(item, { notification: Notification? ->
            loadNotifications()
        }, MarkReadErrorCallback)
    }

    /**
     * Holds the activity to reach its fragment manager and its private markRead, which a nested
     * class may call.
     */
    private class NotificationListAdapter(private val activity: ACNotification, value: ArrayList<Notification>) : AdapterNotification(value) {
        override fun onItemClick(item: Notification) {
            if (!item.deeplink.isNullOrEmpty()) {
                // The title falls back to "" when it is null or empty.
                WebViewDialogFragment.newInstance(
                    if (item.title.isNullOrEmpty()) "" else item.title!!,
                    item.deeplink!!
                ).show(activity.supportFragmentManager, "WebViewDialogFragment")
            }

            // The read flag is flipped and redrawn locally before the server round trip. Items
            // that are already read send no request.
            if (!item.isRead) {
                item.isRead = true

                notifyDataSetChanged()

                activity.markRead(item)
            }
        }
    }

    /**
     * Passed where rioManager expects an error callback of type (Throwable?) -> Unit, and used for
     * delete failures.
     */
    object DeleteErrorCallback : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
        }
    }

    /**
     * Same callback type, used for mark-read failures.
     */
    object MarkReadErrorCallback : (Throwable?) -> Unit {
        override fun invoke(e: Throwable?) {
        }
    }
}
