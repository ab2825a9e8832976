/*
 * Supplies three pages to a ViewPager2: a location page first, a middle page chosen by the compact
 * flag, and a station list last.
 */
package app.stationdetails

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import setupflow.fuelprice.FuelPriceFragment
import setupflow.fuelprice.TrackedFragment
import setupflow.location.LocationFragment
import setupflow.stationlist.StationListFragment

internal class StationDetailsPagerAdapter(fragment: Fragment, private val compact: Boolean) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> LocationFragment()
            1 -> if (compact) {
                FuelPriceFragment()
            } else {
                TrackedFragment()
            }
            else -> return StationListFragment()
        }
    }
}
