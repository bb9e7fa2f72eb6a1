/*
 * Supplies fixed in-memory sample data: five friend entries, one entry for the current user, and a
 * 66-point route. Each method builds a new list or object on every call and no state is shared, so
 * the methods can be called in any order. The friend and route values are constants, while the
 * user's time string is read from the clock at call time. The route is one 22-point track repeated
 * three times, each copy offset in one coordinate.
 */
package com.lanrivel.phoneloc.utils.lzy

import com.lanrivel.phoneloc.bean.lzy.ItemPeopleBean
import com.lanrivel.phoneloc.bean.lzy.LatLngLocTime

/**
 * Has no fields, so repeated calls cannot affect one another.
 */
object TestUtils {

    /**
     * Returns the five friends in fixed order. Each second argument is a millisecond epoch count
     * held as a String. The first coordinate spans 28.179 to 28.242 and the second spans 112.922
     * to 112.958, so all five fall within about 0.07 of each other in both values.
     */
    fun getTestFriend():List<ItemPeopleBean>{
        return mutableListOf<ItemPeopleBean>().apply {
            add(ItemPeopleBean("好友测试1","1715838211000","测试地址1",28.24158052162617,112.95814444039152))
            add(ItemPeopleBean("好友测试2","1715925122000","测试地址2",28.242067052425117,112.93645657182539))
            add(ItemPeopleBean("好友测试3","1715743957000","测试地址3",28.23830546477442,112.95382071945951))
            // This friend's coordinates, rounded to five decimals (28.22810, 112.92168), are the
            // first point returned by getTestRoutePoints.
            add(ItemPeopleBean("好友测试4","1715855663000","测试地址4",28.228101576763283,112.92168249104307))
            add(ItemPeopleBean("好友测试5","1715567634000","测试地址5",28.17901098261281,112.94689525578306))
        }
    }
    
    /**
     * Unlike the friends, the time string comes from DateUtils.toDateStr applied to
     * System.currentTimeMillis, so its format follows that helper and its value changes on every
     * call. The coordinates 28.248378 and 112.967026 are each slightly above the largest friend
     * value.
     */
    fun getTestMine():ItemPeopleBean{
        return ItemPeopleBean("我自己",DateUtils.toDateStr(System.currentTimeMillis()),
            "示例省示例市示例区示例街道一号", 28.248378, 112.967026)
    }

    /**
     * Returns 66 points as three 22-point segments. Within each segment the timestamp rises by
     * 5000 ms per point; for example, it goes from 1715851490000 to 1715851595000 over 21 steps,
     * which is 105000 ms.
     */
    fun getTestRoutePoints():List<LatLngLocTime>{
        return mutableListOf<LatLngLocTime>().apply {
            // The first segment starts at the fourth friend's rounded position. Each step moves
            // either value by at most 0.0001 and sometimes backwards, as from 112.92187 to
            // 112.92183.
            add(LatLngLocTime(28.22810, 112.92168, "测试地址1", 1715851490000L))
            add(LatLngLocTime(28.22815, 112.92168, "测试地址1", 1715851495000L))
            add(LatLngLocTime(28.22823, 112.92168, "测试地址1", 1715851500000L))
            add(LatLngLocTime(28.22823, 112.92170, "测试地址1", 1715851505000L))
            add(LatLngLocTime(28.22828, 112.92178, "测试地址1", 1715851510000L))
            add(LatLngLocTime(28.22828, 112.92186, "测试地址1", 1715851515000L))
            add(LatLngLocTime(28.22828, 112.92187, "测试地址1", 1715851520000L))
            add(LatLngLocTime(28.22826, 112.92183, "测试地址1", 1715851525000L))
            add(LatLngLocTime(28.22826, 112.92188, "测试地址1", 1715851530000L))
            add(LatLngLocTime(28.22826, 112.92198, "测试地址1", 1715851535000L))
            add(LatLngLocTime(28.22826, 112.92199, "测试地址1", 1715851540000L))
            add(LatLngLocTime(28.22829, 112.92200, "测试地址1", 1715851545000L))
            add(LatLngLocTime(28.22830, 112.92200, "测试地址1", 1715851550000L))
            add(LatLngLocTime(28.22835, 112.92200, "测试地址1", 1715851555000L))
            add(LatLngLocTime(28.22840, 112.92200, "测试地址1", 1715851560000L))
            add(LatLngLocTime(28.22845, 112.92200, "测试地址1", 1715851565000L))
            add(LatLngLocTime(28.22850, 112.92200, "测试地址1", 1715851570000L))
            add(LatLngLocTime(28.22855, 112.92205, "测试地址1", 1715851575000L))
            add(LatLngLocTime(28.22860, 112.92210, "测试地址1", 1715851580000L))
            add(LatLngLocTime(28.22865, 112.92215, "测试地址1", 1715851585000L))
            add(LatLngLocTime(28.22870, 112.92220, "测试地址1", 1715851590000L))
            add(LatLngLocTime(28.22875, 112.92225, "测试地址1", 1715851595000L))

            // The second segment copies the first with 0.01 subtracted from the first value and
            // every timestamp moved forward by 1000000 ms. For example, 28.22810 at 1715851490000
            // becomes 28.21810 at 1715852490000.
            add(LatLngLocTime(28.21810, 112.92168, "测试地址1", 1715852490000L))
            add(LatLngLocTime(28.21815, 112.92168, "测试地址1", 1715852495000L))
            add(LatLngLocTime(28.21823, 112.92168, "测试地址1", 1715852500000L))
            add(LatLngLocTime(28.21823, 112.92170, "测试地址1", 1715852505000L))
            add(LatLngLocTime(28.21828, 112.92178, "测试地址1", 1715852510000L))
            add(LatLngLocTime(28.21828, 112.92186, "测试地址1", 1715852515000L))
            add(LatLngLocTime(28.21828, 112.92187, "测试地址1", 1715852520000L))
            add(LatLngLocTime(28.21826, 112.92183, "测试地址1", 1715852525000L))
            add(LatLngLocTime(28.21826, 112.92188, "测试地址1", 1715852530000L))
            add(LatLngLocTime(28.21826, 112.92198, "测试地址1", 1715852535000L))
            add(LatLngLocTime(28.21826, 112.92199, "测试地址1", 1715852540000L))
            add(LatLngLocTime(28.21829, 112.92200, "测试地址1", 1715852545000L))
            add(LatLngLocTime(28.21830, 112.92200, "测试地址1", 1715852550000L))
            add(LatLngLocTime(28.21835, 112.92200, "测试地址1", 1715852555000L))
            add(LatLngLocTime(28.21840, 112.92200, "测试地址1", 1715852560000L))
            add(LatLngLocTime(28.21845, 112.92200, "测试地址1", 1715852565000L))
            add(LatLngLocTime(28.21850, 112.92200, "测试地址1", 1715852570000L))
            add(LatLngLocTime(28.21855, 112.92205, "测试地址1", 1715852575000L))
            add(LatLngLocTime(28.21860, 112.92210, "测试地址1", 1715852580000L))
            add(LatLngLocTime(28.21865, 112.92215, "测试地址1", 1715852585000L))
            add(LatLngLocTime(28.21870, 112.92220, "测试地址1", 1715852590000L))
            add(LatLngLocTime(28.21875, 112.92225, "测试地址1", 1715852595000L))

            // The third segment copies the second with 0.01 added to the second value but keeps
            // the same timestamps. Each time from 1715852490000 to 1715852595000 therefore appears
            // twice in the list, so code that sorts or keys points by time will meet ties.
            add(LatLngLocTime(28.21810, 112.93168, "测试地址1", 1715852490000L))
            add(LatLngLocTime(28.21815, 112.93168, "测试地址1", 1715852495000L))
            add(LatLngLocTime(28.21823, 112.93168, "测试地址1", 1715852500000L))
            add(LatLngLocTime(28.21823, 112.93170, "测试地址1", 1715852505000L))
            add(LatLngLocTime(28.21828, 112.93178, "测试地址1", 1715852510000L))
            add(LatLngLocTime(28.21828, 112.93186, "测试地址1", 1715852515000L))
            add(LatLngLocTime(28.21828, 112.93187, "测试地址1", 1715852520000L))
            add(LatLngLocTime(28.21826, 112.93183, "测试地址1", 1715852525000L))
            add(LatLngLocTime(28.21826, 112.93188, "测试地址1", 1715852530000L))
            add(LatLngLocTime(28.21826, 112.93198, "测试地址1", 1715852535000L))
            add(LatLngLocTime(28.21826, 112.93199, "测试地址1", 1715852540000L))
            add(LatLngLocTime(28.21829, 112.93200, "测试地址1", 1715852545000L))
            add(LatLngLocTime(28.21830, 112.93200, "测试地址1", 1715852550000L))
            add(LatLngLocTime(28.21835, 112.93200, "测试地址1", 1715852555000L))
            add(LatLngLocTime(28.21840, 112.93200, "测试地址1", 1715852560000L))
            add(LatLngLocTime(28.21845, 112.93200, "测试地址1", 1715852565000L))
            add(LatLngLocTime(28.21850, 112.93200, "测试地址1", 1715852570000L))
            add(LatLngLocTime(28.21855, 112.93205, "测试地址1", 1715852575000L))
            add(LatLngLocTime(28.21860, 112.93210, "测试地址1", 1715852580000L))
            add(LatLngLocTime(28.21865, 112.93215, "测试地址1", 1715852585000L))
            add(LatLngLocTime(28.21870, 112.93220, "测试地址1", 1715852590000L))
            // This is the final point, 28.21875 and 112.93225. Every route point carries the same
            // address string, which also equals the first friend's address.
            add(LatLngLocTime(28.21875, 112.93225, "测试地址1", 1715852595000L))
        }
    }
}
