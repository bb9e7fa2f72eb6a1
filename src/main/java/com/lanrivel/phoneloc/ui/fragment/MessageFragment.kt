/*
 * Shows the stored user's messages as a paged list that is reloaded from page one on every resume.
 * Pull-to-refresh clears the list and page counter, and load-more advances the counter. Both then
 * call getMsgListByPageNum, which appends fetched items to the list the adapter also holds. When
 * no user id is stored, or a short page ends paging, an entry with -1 ids and the first-use date
 * is appended last. The binding exists only from onCreateView to onDestroyView, so late callbacks
 * reach views through safe calls.
 */
package com.lanrivel.phoneloc.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ktx.statusBarHeight
import com.lanrivel.phoneloc.AppConst
import com.lanrivel.phoneloc.adapter.lzy.ItemMessageAdapter
import com.lanrivel.phoneloc.bean.inter.MsgBean
import com.lanrivel.phoneloc.databinding.FragmentMessageBinding
import com.lanrivel.phoneloc.utils.dj.GetHttpDataUtil
import com.lanrivel.phoneloc.utils.lzy.DateUtils
import com.lanrivel.phoneloc.utils.lzy.ScreenUtils

class MessageFragment : Fragment() {

    /**
     * Set to null in onDestroyView, so network callbacks that arrive later do nothing to the
     * views.
     */
    private var binding: FragmentMessageBinding? = null
    private lateinit var adapter: ItemMessageAdapter
    /**
     * The adapter is given this same list, so items added here appear after notifyDataSetChanged.
     */
    private val msgList = mutableListOf<MsgBean>()
    /**
     * Reset to 1 on refresh, incremented on load-more and decremented when a request fails.
     */
    private var nowPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The top inset is the status bar height, so the header content sits below the status bar.
        binding?.messageTop?.setPadding(
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            statusBarHeight,
            ScreenUtils.dip2px(AppConst.commonOffsetHorizontal, requireContext()),
            ScreenUtils.dip2px(AppConst.commonPaddingBottom, requireContext())
        )

        adapter = ItemMessageAdapter()
        adapter.setDataList(msgList)
        adapter.setContext(requireContext())
        binding?.messageRecyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.messageRecyclerView?.adapter = adapter

        binding?.messageRefreshLayout?.setOnRefreshListener {
            nowPage = 1
            msgList.clear()
            // Re-enables load-more, which was switched off when the previous load reached the last
            // page. It runs before the load, which may end paging at once.
            binding?.messageRefreshLayout?.resetNoMoreData()
            getMsgListByPageNum(nowPage)
        }

        binding?.messageRefreshLayout?.setOnLoadMoreListener {
            nowPage++
            getMsgListByPageNum(nowPage)
        }
    }

    private fun getMsgListByPageNum(pageNum: Int) {
        val sharedPref = requireContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE)
        // -1 marks that no user id has been stored yet.
        val mUserId: Int = sharedPref.getInt("userId", -1)

        // Records the first-use time once and reads it back, so every later call shows the same
        // date on the final entry.
        var firstTime = sharedPref.getLong("userTime", 0)
        if (firstTime == 0L) {
            val editor = sharedPref.edit()
            editor.putLong("userTime", System.currentTimeMillis())
            editor.apply()
            firstTime = sharedPref.getLong("userTime", 0)
        }

        // With no user, no request is sent: the list shows only the dated entry and load-more is
        // closed.
        if (mUserId == -1) {
            msgList.add(MsgBean(-1, "", -1,
                DateUtils.toDateStr(firstTime), -1, -1, "", -1))
            adapter.notifyDataSetChanged()
            binding?.messageRefreshLayout?.finishLoadMoreWithNoMoreData()
            binding?.messageRefreshLayout?.finishLoadMore()
            binding?.messageRefreshLayout?.finishRefresh()
        } else {

            GetHttpDataUtil.getMsgList(pageNum, mUserId, object :
                GetHttpDataUtil.OnSuccessAndFaultListener {
                override fun onSuccess(t: Any) {

                    // Fewer than a full page of 10 means there is nothing more to load
                    if ((t as ArrayList<MsgBean>).isEmpty() || t.size < AppConst.Msg_Each_Page_Num) {
                        if (t.isNotEmpty()) {
                            msgList.addAll(t)
                        }
                        msgList.add(
                            MsgBean(
                                -1, "", -1,
                                DateUtils.toDateStr(firstTime), -1, -1, "", -1
                            )
                        )
                        adapter.notifyDataSetChanged()
                        binding?.messageRefreshLayout?.finishLoadMoreWithNoMoreData()
                        binding?.messageRefreshLayout?.finishLoadMore()
                        binding?.messageRefreshLayout?.finishRefresh()
                    } else {
                        msgList.addAll(t)
                        // Passes the same list object again. Load-more stays open, so the next
                        // page can be requested.
                        adapter.setDataList(msgList)
                        adapter.notifyDataSetChanged()
                        binding?.messageRefreshLayout?.finishLoadMore()
                        binding?.messageRefreshLayout?.finishRefresh()
                    }
                }

                // The list shows what it holds, loading ends, and the next load-more asks for the
                // failed page again.
                override fun onFault() {
                    // A failed refresh leaves nowPage at 0 with the list already cleared. The next
                    // load-more then requests page 1.
                    nowPage--
                    adapter.notifyDataSetChanged()
                    binding?.messageRefreshLayout?.finishLoadMore()
                    binding?.messageRefreshLayout?.finishRefresh()
                }
            })
        }
    }


    override fun onResume() {
        super.onResume()
        // This runs the refresh listener, so each resume clears the list and reloads it from page
        // 1.
        binding?.messageRefreshLayout?.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
