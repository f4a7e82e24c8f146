package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.selradex.isg.R
import com.selradex.isg.response.HomeItem

/**
 * The home screen's icons: each row shows an item's icon and title, and a tap hands its action to
 * onItemClick. A null list shows nothing.
 */
abstract class IconListAdapter(private val list: List<HomeItem>?) :
    RecyclerView.Adapter<IconListAdapter.IconHolder>() {

    abstract fun onItemClick(action: String?)

    class IconHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.icon_image)
        val title: TextView = view.findViewById(R.id.icon_title)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconHolder =
        IconHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_icon, parent, false))

    override fun onBindViewHolder(holder: IconHolder, position: Int) {
        val item = list!![position]
        holder.title.text = item.title
        Glide.with(holder.image).load(item.icon).into(holder.image)
        holder.itemView.setOnClickListener { onItemClick(item.action) }
    }
}
