/*
 * Robolectric tests of the stations tab: its list and map of nearby stations, their details, the
 * filters and the ways in from the dashboard's prefilters and from a coupon's detail. Each test
 * starts its own fake server with three stations, two of them close to a granted GPS fix and one
 * far east of it, and stops the server afterwards. Tests then open the tab, switch it to list
 * mode, filter or tap, and compare the sorted addresses listed. Without filters only the two
 * nearby stations are listed, while coupon tests also show the far one.
 */
package hu.jalbenex.core.ui.miletor

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.clickComposeText
import app.core.connectToValidatedNetwork
import app.core.tabHost
import app.core.launchSignedIn
import app.core.screen
import app.core.settle
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.squareup.moshi.Moshi
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.miletor.Station
import hu.jalbenex.core.databinding.StationFinderBinding
import hu.jalbenex.core.ui.miletor.details.StationDetailsFragment
import hu.jalbenex.core.ui.miletor.filter.MileTorFilterFragment
import hu.jalbenex.core.data.network.model.miletor.StationMetadata
import hu.jalbenex.core.data.network.model.miletor.submetadata.CategorizedFuels
import hu.jalbenex.core.data.network.model.miletor.submetadata.FilterResponseItem
import app.ui.binding.MileTorFilterBinding
import hu.jalbenex.core.data.network.model.miletor.IdNamePair
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import hu.jalbenex.core.controller.main.MainActivity
import hu.jalbenex.core.data.network.model.loyalty.PreFilterResponseV1
import hu.jalbenex.core.databinding.FragmentDashboardBinding
import hu.jalbenex.core.ui.dashboard.DashboardFragment
import hu.jalbenex.core.ui.dashboard.stationprefilter.StationPrefilterFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import hu.jalbenex.core.data.network.model.loyalty.BenefitResponse
import hu.jalbenex.core.data.network.model.loyalty.BenefitType
import hu.jalbenex.core.data.network.model.loyalty.CouponStatus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MileTorFragmentTest {
    /**
     * Built with each test instance, so each test has its own server and customer.
     */
    private val server = BackendServer()
    private val customer = BackendServer.Customer("anna@example.com", "Secret123", "Anna", "Kovacs")

    /**
     * Stations are parsed from JSON by Moshi with the model's own adapter; services and fuel are
     * raw JSON objects spliced into their arrays, and !! fails the test if parsing gives null.
     */
    private fun station(id: String, address: String, latitude: Double, longitude: Double, services: String = "", openingStatus: String = "open", fuel: String = """{"id":"95","name":"Benzin 95"}""") = Moshi.Builder().build().adapter(Station::class.java).fromJson(
        """{"id":"$id","openingStatus":"$openingStatus","address":"$address","brand":"JALBENEX","city":"Budapest","company":"Jalbenex","email":"s@x.hu","faxNum":"",
        "fuelsAndAdditives":{"values":[$fuel]},"gpsPosition":{"latitude":$latitude,"longitude":$longitude},
        "mobileNum":"","name":"Budapest $address","openedHours":{"openedWeekDayList":[]},"phoneNum":"+36 1 000",
        "services":{"values":[$services]},"hasFuel":true,"hasFreshCorner":false}"""
    )!!

    @Before
    fun startServerWithStationsAndTheDevicesLocation() {
        server.start()
        server.customers.add(customer)
        // st-1 offers a shop, st-2 a car wash and st-far no service; st-far's longitude puts it
        // far east of the others.
        server.stations.addAll(listOf(station("st-1", "Fő utca 1.", 47.50, 19.04, """{"id":"SHOP","name":"Shop"}"""), station("st-2", "Váci út 2.", 47.53, 19.07, """{"id":"CW","name":"Car wash"}"""), station("st-far", "Debrecen 3.", 47.53, 21.63)))
        // The app sees a connected, validated network before it makes any request.
        connectToValidatedNetwork()
        val app = RuntimeEnvironment.getApplication()
        // Granting both location permissions up front lets the app read the location without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The fix at 47.51, 19.05 lies between st-1 and st-2 and is stamped with the current time.
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 47.51; longitude = 19.05; time = System.currentTimeMillis() })
    }

    @After
    fun stopServer() = server.stop()

    /** A signed-in app on its stations tab. */
    private fun openStationsTab(): MainActivity = launchSignedIn(customer).apply {
        // Selecting the bottom bar's item switches tabs as a tap would.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.stationsFragment
        settle()
    }

    /** The stations tab's host, and the addresses its list mode shows. */
    private fun MainActivity.listStations(): Pair<NavHostFragment, RecyclerView> {
        val host = tabHost(R.id.stationsFragment)
        val binding = (host.screen as MileTorFragment).binding as StationFinderBinding
        // The swim lane button switches the tab from the map to the list.
        binding.swimLane.performClick()
        // Runs main looper tasks posted with delays of up to one second, then settle runs what
        // they post in turn.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        return host to binding.stationList as RecyclerView
    }

    /**
     * Sorted, so the comparisons do not depend on the order of the rows; each address is the
     * street, a line break and the city.
     */
    private val RecyclerView.addresses get() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.textStationAddress).text.toString() }.sorted()

    @Test
    fun stationsAroundTheDeviceAreListedAndOpenTheirDetails() {
        val main = openStationsTab()
        val (host, list) = main.listStations()
        // st-far is left out of the nearby list.
        assertEquals(listOf("Fő utca 1.\nBudapest", "Váci út 2.\nBudapest"), list.addresses)

        list.getChildAt(0).performClick()
        settle()
        assertEquals(StationDetailsFragment::class.java, host.screen.javaClass)
        // The server records each request it answered; opening details asked it for the distance.
        assertEquals(true, server.calls.contains("GET api/miletor/v0/stations/distance"))

        // Its navigate button hands the route to the station to a maps app
        host.screen.requireView().findViewById<View>(R.id.navigateButton).performClick()
        // The started intent wraps the route; EXTRA_INTENT holds the intent aimed at the maps app.
        val route = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.google.android.apps.maps", route.`package`)
        val station = (host.screen as StationDetailsFragment).station
        // Locale.ROOT keeps a dot as the decimal separator, so for example 47.5 becomes
        // "47.50000000".
        assertEquals("google.navigation:q=%.8f,%.8f".format(java.util.Locale.ROOT, station.latitude, station.longitude), route.data.toString())

        // The details' pages, as their tabs name them: the station's services, its fuels, and its opening hours with its contacts
        val pager = host.screen.requireView().findViewById<ViewPager2>(R.id.viewPager)
        // Sets the pager's page without animation and lays it out exactly 1000 by 1000 so that
        // page's fragment gets a view, then finds that fragment by its class's simple name.
        fun page(index: Int, fragment: String): View {
            val size = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
            pager.run { setCurrentItem(index, false); measure(size, size); layout(0, 0, 1000, 1000) }
            settle()
            return host.screen.childFragmentManager.fragments.first { it.javaClass.simpleName == fragment }.requireView()
        }
        // Lays the list out first, since a RecyclerView that was never measured has no rows to
        // return.
        fun RecyclerView.row(index: Int) = apply { measure(0, 0); layout(0, 0, 1000, 1000) }.getChildAt(index)
        // Row 0 of the list opened st-1, so its services page shows "Shop".
        assertEquals("Shop", (page(0, "LocationFragment") as RecyclerView).row(0).findViewById<TextView>(R.id.tvItemTitleRegular).text.toString())
        assertEquals("Benzin 95", page(1, "FuelPriceFragment").findViewById<RecyclerView>(R.id.contentList).row(0).findViewById<TextView>(R.id.fuel_name).text.toString())
        // On the opening hours and contacts page, row 1 holds the phone number.
        assertEquals("+36 1 000", (page(2, "StationListFragment") as RecyclerView).row(1).findViewById<TextView>(R.id.textPhoneNumber).text.toString())
    }

    @Test
    fun aStationTheServerGivesNoRouteToShowsItsDetailsWithoutTheRoutesProgress() {
        val main = openStationsTab()
        val (host, list) = main.listStations()
        server.stations.clear() // withdrawn meanwhile: the distance call answers 404
        list.getChildAt(0).performClick()
        settle()
        // With the route call failing, the route's loading view is not left showing.
        assertEquals(false, host.screen.requireView().findViewById<View>(R.id.routeLoadingView).isShown)
    }

    @Test
    fun stationsTheServerFailsToListShowTheAppsErrorInPlaceOfTheLoading() {
        val main = launchSignedIn(customer)
        // Stopping the server before the tab opens makes the station request fail.
        server.stop()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.stationsFragment
        settle()
        val binding = (main.tabHost(R.id.stationsFragment).screen as MileTorFragment).binding as StationFinderBinding
        assertEquals(main.getString(R.string.default_error_message), binding.errorToast.messageText.text.toString())
        // The error toast replaces the loading view, which is hidden.
        assertEquals(false, binding.loadingView.isVisible)
    }

    @Test
    fun aNonstopStationAndATemporarilyClosedOneSaySoInTheListAndTheDetails() {
        server.stations.clear()
        // One nonstop, one temporarily closed and one closed station, all close to the fix.
        server.stations.addAll(listOf(station("st-1", "Fő utca 1.", 47.50, 19.04, openingStatus = "nonstop"), station("st-2", "Váci út 2.", 47.53, 19.07, openingStatus = "temporarilyClosed"),
            station("st-3", "Bem tér 3.", 47.51, 19.03, openingStatus = "closed")))
        val main = openStationsTab()
        val (host, list) = main.listStations()
        // Finds a row by the start of its address text, since the city follows after a line break.
        fun row(address: String) = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textStationAddress).text.startsWith(address) }
        assertEquals(main.getString(R.string.result_row_non_stop_part2), row("Fő utca").findViewById<TextView>(R.id.textOpeningHours).text.toString())
        // A nonstop station shows its hours text and hides the closed-state label.
        assertEquals(View.GONE, row("Fő utca").findViewById<View>(R.id.textClosedState).visibility)
        assertEquals(main.getString(R.string.result_row_temporarily_closed_part1), row("Váci út").findViewById<TextView>(R.id.textClosedState).text.toString())

        row("Váci út").performClick()
        settle()
        assertEquals(main.getString(R.string.temporarily_closed), host.screen.requireView().findViewById<TextView>(R.id.closedBoldLabel).text.toString())

        // A closed one's details say so too
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
        settle()
        val again = ((host.screen as MileTorFragment).binding as StationFinderBinding).stationList as RecyclerView
        // The list is measured and laid out again so its rows exist before they are searched.
        again.run { measure(0, 0); layout(0, 0, 1000, 1000) }
        (0 until again.childCount).map { again.getChildAt(it) }.first { it.findViewById<TextView>(R.id.textStationAddress).text.startsWith("Bem tér") }.performClick()
        settle()
        assertEquals(main.getString(R.string.station_closed), host.screen.requireView().findViewById<TextView>(R.id.closedBoldLabel).text.toString())
    }

    /** The station tab's filter page, where [tick] chooses; its apply button, then the stations listed. */
    private fun MainActivity.filterStations(tick: (MileTorFilterBinding) -> Unit): List<String> {
        val host = tabHost(R.id.stationsFragment)
        ((host.screen as MileTorFragment).binding as StationFinderBinding).filterHint.performClick()
        // The sleep gives work off the main looper time to finish before settle runs what it
        // posted.
        Thread.sleep(500)
        settle()
        val filters = (host.screen as MileTorFilterFragment).binding
        tick(filters)
        filters.applyButton.performClick()
        settle()
        // After applying, the list is opened and its sorted addresses are returned.
        return listStations().second.addresses
    }

    /**
     * Lays the list out so its rows exist, then taps its first row.
     */
    private fun RecyclerView.tickFirst() = run { measure(0, 0); layout(0, 0, 1000, 1000) }.let { getChildAt(0).performClick() }

    @Test
    fun theFiltersOfferTheServersServicesAndTheTickedOneFiltersTheStationListUntilItsBadgeThereRemovesIt() {
        server.stationMetadata = StationMetadata(listOf(FilterResponseItem("CW", "carWash", "car_wash")), CategorizedFuels(emptyList(), emptyList(), emptyList(), emptyList()))
        val main = openStationsTab()
        // Ticking the car wash service leaves only st-2, the station that has it.
        assertEquals(listOf("Váci út 2.\nBudapest"), main.filterStations { it.services.tickFirst() })

        // The ticked service stands as a badge over the list, and the badge's cross takes the filter off
        val binding = (main.tabHost(R.id.stationsFragment).screen as MileTorFragment).binding as StationFinderBinding
        // The badge list is laid out so its first badge, the ticked service, can be read.
        val badge = binding.searchResults.run { measure(0, 0); layout(0, 0, 1000, 1000); getChildAt(0) }
        assertEquals("car_wash", badge.findViewById<TextView>(R.id.textFilterBadge).text.toString())
        badge.findViewById<View>(R.id.imageFilterBadge).performClick()
        settle()
        // Removing the badge takes the filter off and both nearby stations are listed again.
        assertEquals(listOf("Fő utca 1.\nBudapest", "Váci út 2.\nBudapest"), (binding.stationList as RecyclerView).addresses)
    }

    @Test
    fun clearingTheFiltersWhenTheServerNoLongerGivesTheirOptionsShowsTheAppsError() {
        server.stationMetadata = StationMetadata(listOf(FilterResponseItem("CW", "carWash", "car_wash")), CategorizedFuels(emptyList(), emptyList(), emptyList(), emptyList()))
        openStationsTab().filterStations { filters ->
            server.stationMetadata = null // the server answers 404
            // The toolbar's right text clears the filters, which fetches the options again and
            // fails here.
            filters.toolbar.rightText.performClick()
            Thread.sleep(500)
            settle()
            assertEquals(filters.root.context.getString(R.string.unexpected_error_message), filters.toast.messageText.text.toString())
        }
    }

    @Test
    fun aFuelTickedInTheFiltersListsTheStationsThatSellItAndItsFuelTypeCountsIt() {
        // st-2 is replaced by a station selling diesel, which is the second fuel category's only
        // entry.
        server.stations[1] = station("st-2", "Váci út 2.", 47.53, 19.07, fuel = """{"id":"D","name":"Diesel"}""")
        server.stationMetadata = StationMetadata(emptyList(), CategorizedFuels(emptyList(), listOf(IdNamePair("D", "Diesel")), emptyList(), emptyList()))
        assertEquals(listOf("Váci út 2.\nBudapest"), openStationsTab().filterStations { filters ->
            filters.fuelTypeList.tickFirst()
            filters.fuelSubType.tickFirst()
            // The fuel type's label counts the sub-types ticked under it.
            assertEquals("Filter diesel\nActivated: 1", (filters.fuelTypeList.getChildAt(0) as TextView).text.toString())
            // A second tap on the fuel type hides its sub-types; the one ticked stays chosen
            filters.fuelTypeList.tickFirst()
            assertEquals(false, filters.fuelSubType.isVisible)
        })
    }

    @Test
    fun aPrefilterOnTheDashboardOpensTheStationsThatOfferItsService() {
        // A prefilter with a single service, car wash.
        server.preFilters.add(PreFilterResponseV1(null, "car_wash_home", "prefilter_car_wash", listOf(PreFilterResponseV1("CW", "carWash", "car_wash", null, null)), null))
        val main = launchSignedIn(customer)
        val home = main.tabHost(R.id.homeFragment)
        // Row 2 of the dashboard's list holds the prefilter group, whose first child is this
        // prefilter.
        val card = ((home.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView.getChildAt(2)
        (card.findViewById<ViewGroup>(R.id.layoutPrefilterGroupPartner)).getChildAt(0).performClick()
        settle()
        assertEquals(R.id.stationsFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        // Tapping a single-service prefilter goes straight to the stations tab, filtered to st-2.
        assertEquals(listOf("Váci út 2.\nBudapest"), main.listStations().second.addresses)
    }

    @Test
    fun aPrefilterWithSeveralServicesOpensItsPageWhereTheTickedOnesFilterTheStations() {
        // Two services and a title make the tap open a page where the services are ticked.
        server.preFilters.add(PreFilterResponseV1(null, "car_wash_home", "prefilter_car_wash", listOf(PreFilterResponseV1("CW", "carWash", "car_wash", null, null), PreFilterResponseV1("COF", "coffeeCup", "coffee", null, null)), "prefilter_title"))
        val main = launchSignedIn(customer)
        val home = main.tabHost(R.id.homeFragment)
        val card = ((home.screen as DashboardFragment).binding as FragmentDashboardBinding).dashboardRecyclerView.getChildAt(2)
        (card.findViewById<ViewGroup>(R.id.layoutPrefilterGroupPartner)).getChildAt(0).performClick()
        settle()
        val prefilter = (home.screen as StationPrefilterFragment).binding
        // Nothing is ticked yet, so the button starts disabled.
        assertEquals(false, prefilter.button.isEnabled)
        // Each service is named by its key (no translation here), not by its filter ids
        assertEquals("car_wash", prefilter.recyclerView.getChildAt(0).findViewById<TextView>(R.id.remote_check_box).text.toString())
        prefilter.recyclerView.getChildAt(0).performClick()
        assertEquals(true, prefilter.button.isEnabled)
        prefilter.button.performClick()
        settle()
        assertEquals(R.id.stationsFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        // Switching to the stations tab leaves the home tab back on the dashboard.
        assertEquals(true, home.screen is DashboardFragment)
        assertEquals(listOf("Váci út 2.\nBudapest"), main.listStations().second.addresses)
    }

    // Native graphics: the rewards pages draw Compose vectors into the bitmaps their transitions copy
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCouponForSomeStationsOpensFromItsDetailTheStationsTabWithOnlyThoseStations() {
        // A coupon limited to st-2 and st-far lists both, so the far station shows even though the
        // nearby list leaves it out.
        assertEquals(listOf("Debrecen 3.\nBudapest", "Váci út 2.\nBudapest"), couponStations(listOf("st-2", "st-far")))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCouponNamingNoStationsListsTheStationsTheServerGivesForIt() {
        // When the coupon names no stations, the server's list for C-1 is used.
        server.couponStations["C-1"] = listOf("st-far")
        assertEquals(listOf("Debrecen 3.\nBudapest"), couponStations(emptyList()))
    }

    // The addresses the stations tab lists once the coupon's detail's stations row is tapped
    private fun couponStations(sesIds: List<String>): List<String> {
        // limitedToSeS is true and sesIds names the stations the coupon is valid at.
        customer.coupons.add(BenefitResponse("C-1", "Free coffee", null, BenefitType.COUPON, "1234567890123", null, null, "At two stations", null,
            CouponStatus.Assigned, null, reusability = null, usageNumber = null, limitedToSeS = true, sesIds = sesIds, startTime = null,
            endTime = null, tags = null, offerType = null, displayTextKey = null, disclaimerTextKey = null))
        val main = launchSignedIn(customer)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.rewardsFragment
        // The sleep gives work off the main looper time before settle runs what it posted.
        Thread.sleep(500)
        settle()
        val rewards = main.tabHost(R.id.rewardsFragment)
        // The rewards pages are drawn with Compose, so the coupon and then its stations row are
        // tapped by their text.
        rewards.requireView().clickComposeText("Free coffee")
        settle()
        rewards.requireView().clickComposeText(main.getString(R.string.map_station_selector_title))
        settle()
        assertEquals(R.id.stationsFragment, main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId)
        return main.listStations().second.addresses
    }

    @Test
    fun theMapShowsTheStationsAroundTheDeviceAndAMarkerTapOpensItsStation() {
        val main = openStationsTab()
        val host = main.tabHost(R.id.stationsFragment)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        settle()
        // The cluster manager is asserted non-null once the map's stations have loaded.
        val markers = (host.screen as MileTorFragment).clusterManager!!
        val items = markers.clusters.flatMap { it.items }
        // Only the two nearby stations are placed on the map.
        assertEquals(2, items.size)
        // Calling the manager's item click handler stands in for a tap on the marker, which opens
        // that station's details.
        markers.onClusterItemClick(items.first())
        settle()
        assertEquals(StationDetailsFragment::class.java, host.screen.javaClass)
    }
}
