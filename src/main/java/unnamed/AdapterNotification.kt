/*
 * Shows a caller's list of notifications in rows and lets the caller remove rows and react to
 * taps. The list is kept by reference, so removeAt changes the caller's list too.
 */
package unnamed

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selradex.isg.R
import com.selradex.isg.response.Notification

/**
 * The notifications list: one row a notification, its title bold and marked while it is unread. A
 * row's tap goes to onItemClick.
 */
abstract class AdapterNotification(private val items: ArrayList<Notification>) :
    RecyclerView.Adapter<AdapterNotification.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvTitle)
        val unread: View = view.findViewById(R.id.vUnread)
    }

    fun getItems(): List<Notification> = items

    /**
     * Removes first, then notifies with the same position so the list and the shown rows agree;
     * position must be within the list.
     */
    fun removeAt(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    open fun onItemClick(item: Notification) {
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        // Both states are set each time because holders are reused; INVISIBLE keeps the marker's
        // space in the row.
        holder.title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
        holder.unread.visibility = if (item.isRead) View.INVISIBLE else View.VISIBLE
        holder.itemView.setOnClickListener { onItemClick(item) }
    }
}
