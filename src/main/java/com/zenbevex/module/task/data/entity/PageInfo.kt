/*
 * Wraps one page of a paged JSON response, with a page number, an Int has-more flag and the page's
 * items, and makes it Parcelable for any Parcelable item type. When JSON omits a field, the
 * defaults give page 1, a flag of 0 and an empty list.
 */
package com.zenbevex.module.task.data.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageInfo<T : Parcelable>(
    @Json(name = "current_page") val currentPage: Int = 1,
    @Json(name = "has_more") val hasMore: Int = 0,
    @Json(name = "list") val list: List<T> = mutableListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currentPage)
        parcel.writeInt(hasMore)
        parcel.writeInt(list.size)
        list.forEach {
            // writeParcelable also stores each item's class name, which is what lets
            // createFromParcel rebuild the items without knowing T.
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The creator is typed as PageInfo<*> because T is erased at runtime, so it cannot name the
     * element type.
     */
    companion object CREATOR : Parcelable.Creator<PageInfo<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PageInfo<*> {
            val currentPage = parcel.readInt()
            val hasMore = parcel.readInt()
            val listLen = parcel.readInt()
            val list: MutableList<Parcelable?> = ArrayList(listLen)
            for (i in 0 until listLen) {
                // PageInfo's class loader is used to resolve the class name stored with each item.
                list.add(parcel.readParcelable(PageInfo::class.java.classLoader))
            }
            return PageInfo(
                currentPage,
                hasMore,
                list as List<Parcelable>
            )
        }

        override fun newArray(size: Int): Array<PageInfo<*>?> {
            return arrayOfNulls(size)
        }
    }
}
