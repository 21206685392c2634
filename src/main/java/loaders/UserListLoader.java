/*
 * Result holder for a list of project items, created with a tag.
 */
package loaders;

import app.core.intro.ProjectItem;

import feedback.ResultHolder;

import java.util.List;

public class UserListLoader extends ResultHolder<List<ProjectItem>> {

    public UserListLoader(String tag) {
        super(tag);
    }
}
