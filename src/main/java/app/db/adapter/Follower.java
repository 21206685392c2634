/*
 * Two-string DBFlow model whose constructor stores followerId as id and userId as parentId.
 */
package app.db.adapter;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Follower extends BaseModel {

    public String id;

    public String parentId;

    public Follower() {}

    public Follower(String followerId, String userId) {
        this.id = followerId;
        this.parentId = userId;
    }
}
