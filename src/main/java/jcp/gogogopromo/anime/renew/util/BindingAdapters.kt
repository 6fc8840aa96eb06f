/*
 * Data-binding adapters let layout XML set a RecyclerView adapter, load an image URL with Glide,
 * and tie a view's visibility, text, selected state or background to a MutableLiveData. The
 * LiveData adapters observe with the view's parent activity as lifecycle owner, so updates stop
 * once that activity is destroyed. If the view has no AppCompatActivity parent or the LiveData is
 * null, nothing is observed and the view keeps its layout value.
 */
package jcp.gogogopromo.anime.renew.util

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jcp.gogogopromo.anime.renew.util.extension.parentActivity

@BindingAdapter("adapter")
fun setAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>) {
    view.adapter = adapter
}

@BindingAdapter("mutableVisibility")
fun setMutableVisibility(view: View, visibility: MutableLiveData<Int?>?) {
    val parentActivity: AppCompatActivity? = view.parentActivity
    // A null emission makes the view VISIBLE rather than hiding it.
    if (parentActivity != null && visibility != null) {
        visibility.observe(parentActivity, Observer { value ->
            view.visibility = value ?: View.VISIBLE
        })
    }
}

@BindingAdapter("mutableText")
fun setMutableText(view: TextView, text: MutableLiveData<String?>?) {
    val parentActivity: AppCompatActivity? = view.parentActivity
    // A null string is shown as empty text.
    if (parentActivity != null && text != null) {
        text.observe(parentActivity, Observer { value ->
            view.text = value ?: ""
        })
    }
}

@BindingAdapter("mutableSelected")
fun setMutableSelected(view: Button, data: MutableLiveData<Boolean?>?) {
    val parentActivity: AppCompatActivity? = view.parentActivity
    // A null emission clears the selected state.
    if (parentActivity != null && data != null) {
        data.observe(parentActivity, Observer { value ->
            view.isSelected = value ?: false
        })
    }
}

@BindingAdapter("mutableBackground")
fun setMutableBackground(view: View, id: MutableLiveData<Int>?) {
    val parentActivity: AppCompatActivity? = view.parentActivity
    if (parentActivity != null && id != null) {
        // The value is a drawable resource id passed straight to setBackgroundResource, with no
        // null fallback.
        id.observe(parentActivity, Observer { value ->
            view.setBackgroundResource(value)
        })
    }
}

@BindingAdapter(value = ["imageUrl"])
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view.context)
        .load(url)
        .into(view)
}
