/*
 * Shows local news topics for a user location stored in Paper. onViewCreated sets up the view
 * model, a location helper, the theme background, the list and the refresh gesture, then calls
 * loadLocation. loadLocation reads the stored location. If there is one, it observes the view
 * model's topics and launches a fetch for that location's code. If there is none, it replaces the
 * list with a single MultiTypeAdapter item. Pull-to-refresh and location updates both rerun
 * loadLocation.
 */
package com.torvalix.app.ui.sections

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvalix.app.activity.MainActivity
import com.torvalix.app.core.common.model.theme.ColorTheme
import com.torvalix.app.core.storage.db.paper.location.UserLocation
import io.paperdb.Paper
import mnn.Android.R
import com.xwray.groupie.GroupieAdapter
import net.sydalor.android.databinding.FragmentLocalNewsBinding
import org.greenrobot.eventbus.EventBus
import net.sydalor.android.events.ScreenEvents
import net.sydalor.android.listitems.MultiTypeAdapter
import net.sydalor.android.sections.TopicsViewModel
import net.sydalor.android.bq0.FetchTopicsTask
import kotlinx.coroutines.launch
import net.sydalor.android.callbacks.LocationCallback2
import net.sydalor.android.callbacks.LocationHelper
import net.sydalor.android.articlefeed.CallbackForwarder
import net.sydalor.android.config3.EnvironmentConfig
import net.sydalor.android.sections.LocalNewsCallback
import net.sydalor.android.tasks3.WelredorHolder
import timber.log.Timber

class LocalNewsFragment : Fragment() {

    /**
     * A public JVM field, so code that is handed this fragment, such as the LocalNewsCallback
     * below, can reach the adapter.
     */
    @JvmField val listAdapter = GroupieAdapter()

    /**
     * Set in onCreateView; every use asserts non-null with !!, so touching it before that throws.
     */
    private var binding: FragmentLocalNewsBinding? = null
    lateinit var viewModel: TopicsViewModel
    lateinit var locationHelper: LocationHelper
    @JvmField var mainActivity: MainActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocalNewsBinding.inflate(inflater, container, false)
        mainActivity = activity as? MainActivity
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post(ScreenEvents.localNewsViewed())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The owner is this fragment while the factory is the activity's, so the view model is
        // scoped to the fragment but built by the activity's factory.
        viewModel = ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[TopicsViewModel::class.java]

        locationHelper = LocationHelper(object : LocationCallback2 {
            override fun onUserLocationUpdated(location: UserLocation, isFromCache: Boolean) {
                // The passed location and isFromCache are ignored; loadLocation rereads the
                // location from the Paper book instead.
                loadLocation()
            }

            // Without the permission the reader is sent to the app's settings.
            override fun onLocationUnavailable() {
                Toast.makeText(context, "Please allow access to your location in the Settings", Toast.LENGTH_LONG).show()
                locationHelper.openAppSettings()
            }
        }, view.context, this)

        // Background depends on the color theme
        when (WelredorHolder.getCurrentColorTheme()) {
            ColorTheme.DAY -> {
                binding!!.refresh.setBackgroundResource(R.color.white)
            }
            ColorTheme.NIGHT -> {
                binding!!.recycler.setBackgroundResource(R.color.black)
            }
        }

        binding!!.recycler.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = listAdapter
        }

        binding!!.refresh.setOnRefreshListener {
            loadLocation()
        }
        binding!!.navigationIcon.setOnClickListener {
            mainActivity?.onBackPressed()
        }
        // The first load runs immediately, before any location update or refresh arrives.
        loadLocation()
    }

    fun loadLocation() {
        var userLocation: UserLocation? = null
        try {
            // A read failure is only logged and leaves userLocation null, so it takes the
            // no-location branch below.
            userLocation = Paper.book().read<UserLocation>("location_book")

        }catch (e: Exception) {
            Timber.tag("LocationBook").e(e)

        }
        Timber.d(userLocation.toString())

        if (userLocation != null) {
            val localCode = userLocation.code
            // Bound to viewLifecycleOwner, so the observer is dropped automatically when this
            // fragment's view is destroyed.
            viewModel.topics.observe(viewLifecycleOwner, CallbackForwarder(2, LocalNewsCallback(this, 0)))
            // The navigation of the location is always asked for (with no app config, with an empty
            // id) and folded into the stored sections: the Sections tab may have stored them before
            // the location was known, and loadTopics would show those without asking.
            val stored = try {
                // A missing book entry or a failed read both yield an empty map, so the fetch then
                // starts with no stored sections.
                Paper.book().read<HashMap<String, Any?>>("save_section_topics_v2") ?: hashMapOf()
            } catch (e: Exception) {
                Timber.tag("LocalNewsFragment").e(e)
                hashMapOf()
            }
            // Launched in the view model's scope rather than the view's, so the fetch is not
            // cancelled when this view is destroyed.
            viewModel.viewModelScope.launch(block = FetchTopicsTask(viewModel, EnvironmentConfig.config?.pageNavigationUUID ?: "", localCode, false, stored, null))

        } else {
            // With no stored location, any topics already shown are cleared and the list holds
            // just this one item, built with the current theme and this fragment.
            listAdapter.clear()
            listAdapter.add(
                MultiTypeAdapter(requireContext(), WelredorHolder.getCurrentColorTheme(), this),
            )
        }
    }
}
