/*
 * Base screen that builds its content from a view binding, turns clicks into RxJava streams and
 * records the resumed screen in a shared static. onCreate stores the context, gets the binding
 * from setContentView(), attaches its root, then calls init() and setListener(), so both may
 * already use binding. destroyed emits once in onDestroy, ending every stream composed with
 * bindToLifecycle().
 */
package com.zalrelio.base.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import rx.Observable
import rx.subjects.PublishSubject

/**
 * Base of every screen: inflates setContentView() into binding, then runs init() and
 * setListener().
 */
abstract class BaseActivityV<VB : ViewBinding> : Activity() {
    lateinit var binding: VB
    lateinit var mContext: Context
    private val destroyed = PublishSubject.create<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        binding = setContentView()
        setContentView(binding.root)
        init()
        setListener()
    }

    abstract fun setContentView(): VB

    abstract fun init()

    abstract fun setListener()

    /** Emits the view on each click; a later call for the same view takes its clicks over. */
    fun clickView(view: View): Observable<View> =
        Observable.unsafeCreate { subscriber -> view.setOnClickListener { subscriber.onNext(it) } }

    fun startActivity(cls: Class<*>) {
        startActivity(Intent(this, cls))
    }

    fun closeCurrActivity() {
        finish()
    }

    /** Ends the stream when this activity is destroyed. */
    fun <T> bindToLifecycle(): Observable.Transformer<T, T> =
        Observable.Transformer { it.takeUntil(destroyed) }

    override fun onResume() {
        super.onResume()
        front = this
    }

    override fun onPause() {
        // Clearing only when this is still front keeps a screen that resumed meanwhile from being
        // wiped.
        if (front === this) front = null
        super.onPause()
    }

    override fun onDestroy() {
        // takeUntil in bindToLifecycle completes each bound stream on this emission, before the
        // base class tears the activity down.
        destroyed.onNext(Unit)
        super.onDestroy()
    }

    companion object {
        /** The resumed screen, for dialogs shown without one at hand. */
        var front: Activity? = null
    }
}
