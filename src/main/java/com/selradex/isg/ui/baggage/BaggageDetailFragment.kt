/*
 * Shows the bags from one baggage lookup result as a list. newInstance stores the result as a
 * Serializable argument under the key baggage, and onViewCreated reads it back. The binding lives
 * from onCreateView to onDestroyView.
 */
package com.selradex.isg.ui.baggage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.selradex.isg.R
import com.selradex.isg.response.BaggageResponse
import unnamed.BaseFragment
import unnamed.BaggageAdapter
import unnamed.FragmentBaggageDetailBinding

class BaggageDetailFragment : BaseFragment() {

    companion object {
        fun newInstance(baggageResponse: BaggageResponse): BaggageDetailFragment {
            val fragment = BaggageDetailFragment()
            val args = bundleOf().apply {
                putSerializable("baggage", baggageResponse)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: FragmentBaggageDetailBinding? = null

    override fun getLayoutResId(): Int {
        return 0
    }

    override fun getContentView(): View {
        return getBinding().root
    }

    private fun getBinding() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBaggageDetailBinding.inflate(inflater, container, false)
        // Set before calling super, so getContentView can return this root instead of throwing on
        // a null binding.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // getBinding throws from here until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as ACBaggage).postToolbarTitle(getString(R.string.baggage_inquiry))
        // The cast expects the value put by newInstance; anything else throws ClassCastException.
        val item = requireArguments().getSerializable("baggage") as BaggageResponse
        // A result with no data or no bags gives an empty list instead of a crash.
        getBinding().recyclerView.adapter = BaggageAdapter(item.data?.bags ?: ArrayList())
    }
}
