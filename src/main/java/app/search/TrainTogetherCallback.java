/*
 * Restores profile-list paging after the train-together pager closes: takes the Pager stored under
 * the fragment's requestId3 and writes its item count, paging flag and items back into the
 * fragment.
 */
package app.search;

import app.core.callback.Pager;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

class TrainTogetherCallback implements ActivityResultCallback<ActivityResult> {
    final SearchFragment fragment;

    TrainTogetherCallback(SearchFragment searchFragment) {
        fragment = searchFragment;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Pager pager = (Pager) fragment.stateStore.removeAndReturn(SearchFragment.getRequestId(fragment));
        if (pager == null) {
            return;
        }

        // Nothing happens when no Pager was stored; otherwise itemCount becomes the page of both
        // the params and the list.
        SearchFragment.getTrainTogetherParams(fragment).page = pager.itemCount;
        SearchFragment.getTrainTogetherList(fragment).setPage(pager.itemCount);
        SearchFragment.getTrainTogetherList(fragment).hasMore = pager.pagingEnabled;
        SearchFragment.getTrainTogetherList(fragment).setData(pager.items);
    }
}
