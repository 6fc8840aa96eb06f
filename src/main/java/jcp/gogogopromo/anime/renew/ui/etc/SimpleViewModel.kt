/*
 * Backs one list row's data binding with observable text and arrow visibility. The one-argument
 * bind always shows the arrow, while the two-argument bind lets the caller choose the visibility.
 */
package jcp.gogogopromo.anime.renew.ui.etc

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SimpleViewModel : ViewModel() {

  val text: MutableLiveData<String> = MutableLiveData()

  val arrowVisibility: MutableLiveData<Int> = MutableLiveData()

  fun bind(text: String, visibility: Int) {
    this.text.value = text
    this.arrowVisibility.value = visibility
  }

  fun bind(text: String) {
    this.text.value = text
    this.arrowVisibility.value = View.VISIBLE
  }
}
