/*
 * Hosts a Google MapView inside a FrameLayout and keeps the map in step with a LifecycleOwner.
 * Call initialize() once to build the map, request the GoogleMap for the callbacks and register
 * the lifecycle observer. Touch handling stops parent containers from taking gestures while a
 * finger is down. Low-memory and state-saving calls must still be forwarded by the host.
 */
package de.lorletec.common.views

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.extensions.toContext

import com.google.android.gms.maps.GoogleMapOptions

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer

class MapViewCompat(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * Receives the ready GoogleMap and each ACTION_DOWN on this view. The MapView passed on touch
     * is null before initialize() or after destroy.
     */
    interface MapCallbacks {
        fun onMapEvent(event: GoogleMap)
        fun onTouchDown(map: MapView?)
    }

    private fun forwardMapEvent(event: GoogleMap) {
        callbacks?.onMapEvent(event)
    }

    private fun setupLifecycle(
        lifecycleOwner: LifecycleOwner
    ) {
        // An observer added to an owner that is already started is brought up to its current
        // state, so onCreate, onStart and onResume still reach the new view.
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onCreate(owner: LifecycleOwner) {
                // The null bundle means no saved map state is restored here.
                map?.onCreate(null)
            }

            override fun onResume(owner: LifecycleOwner) {
                map?.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                map?.onPause()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                map?.onDestroy()
                // Clearing the reference turns later touch and forwarded calls into no-ops.
                // Removing the observer stops this view being held by the owner.
                map = null
                owner.lifecycle.removeObserver(this)
            }

            override fun onStart(owner: LifecycleOwner) {
                map?.onStart()
            }

            override fun onStop(owner: LifecycleOwner) {
                map?.onStop()
            }
        })
    }

    private val disallowIntercept: Boolean = true

    // set by initialize()
    private var callbacks: MapCallbacks? = null
    private var map: MapView? = null

    fun initialize(
        lifecycleOwner: LifecycleOwner, options: GoogleMapOptions, callbacks: MapCallbacks
    ) {
        // Runs before the MapView is built so the map services are ready.
        MapsInitializer.initialize(lifecycleOwner.toContext())

        map = MapView(lifecycleOwner.toContext(), options)
        addView(map)

        map?.getMapAsync {
            forwardMapEvent(it)
        }

        this.callbacks = callbacks

        // add life cycle observer
        setupLifecycle(lifecycleOwner)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                if (disallowIntercept) {
                    // Stops scrolling parents from taking the drag so pan gestures reach the map;
                    // the flag is cleared again on up or cancel.
                    parent.requestDisallowInterceptTouchEvent(true)
                }

                callbacks?.onTouchDown(map)
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                if (disallowIntercept) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * This is not a lifecycle event, so the host must call it and onSaveInstanceState itself.
     */
    fun onLowMemory() {
        map?.onLowMemory()
    }

    fun onSaveInstanceState(outState: Bundle) {
        map?.onSaveInstanceState(outState)
    }
}
