/*
 * Shows the image from an injected ExtensibleConfig in an ImageView built in code, and opens a
 * routed link when the image is tapped. The link target comes from yyMobile when that is
 * non-empty, and from action otherwise.
 */
package com.yy.mobile.ui.vacancy.ui

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.yy.mobile.android.arouter.facade.annotation.Autowired
import com.yy.mobile.android.arouter.launcher.ARouter
import com.yy.mobile.ui.vacancy.model.ExtensibleConfig

class DefaultVacancyFragment : Fragment() {

    /**
     * When config stays null, no image is loaded and taps do nothing.
     */
    @Autowired(name = "config")
    var config: ExtensibleConfig? = null
    private lateinit var imageView: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        imageView = ImageView(context)
        return imageView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        config?.apply {
            // The image value is handed to Glide unchanged as the load source.
            image?.apply {
                Glide
                        .with(imageView)
                        .load(this)
                        .into(imageView)
            }
        }

        // For example, a yyMobile of "" falls back to action, while a non-empty yyMobile wins even
        // if action is set. The choice is made once here, so later changes to config do not affect
        // the click.
        val action: String? = if (config?.yyMobile != null && config?.yyMobile!!.isNotEmpty()) config?.yyMobile else config?.action
        imageView.setOnClickListener {
            // A null action leaves the click listener without effect.
            action?.run {
                ARouter
                        .getInstance()
                        .build(Uri.parse(this))
                        .navigation(context)
            }
        }
    }
}
