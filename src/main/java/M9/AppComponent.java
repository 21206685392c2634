package M9;

import Ja.x_2;

import La.C_2;

import Oa.u_2;
import Oa.v_2;

import android.content.Context;
import android.content.res.Resources;

import de.cyvifen.ui.CardioCoockpitActivity;
import de.brisarex.work.DownloadDataWorker;
import de.tornevia.CustomTabMainActivity;
import de.lorletec.LorleTecApp;
import de.lorletec.api.job.ActivateCouponQrWorkerJob;
import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.job.l_2;
import de.lorletec.beacons.BleBeaconsService;
import de.lorletec.beacons.ui.SearchHrActivity;
import de.lorletec.core.jobs.activity.E_2;
import de.lorletec.core.jobs.activity.GetActivityByIdJob;
import de.lorletec.core.jobs.activity.t_2;
import de.lorletec.core.jobs.conversation.o_2;
import de.lorletec.core.jobs.conversation.s_2;
import de.lorletec.core.jobs.event.GetPhotomissionEventListJob;
import de.lorletec.core.jobs.event.GetPhotomissionsJob;
import de.lorletec.core.jobs.exercises.GetExerciseJob;
import de.lorletec.core.jobs.exercises.GetExercisesListDataJob;
import de.lorletec.core.jobs.news.GetNewsByIdJob;
import de.lorletec.core.jobs.news.j_2;
import de.lorletec.core.jobs.poi.GetPoiListGeneralJob;
import de.lorletec.core.jobs.poi.q_2;
import de.lorletec.core.jobs.profile.B1_2;
import de.lorletec.core.jobs.profile.B_2;
import de.lorletec.core.jobs.profile.C0_2;
import de.lorletec.core.jobs.profile.D1_2;
import de.lorletec.core.jobs.profile.D_2;
import de.lorletec.core.jobs.profile.F0_2;
import de.lorletec.core.jobs.profile.F_2;
import de.lorletec.core.jobs.profile.G1_2;
import de.lorletec.core.jobs.profile.GetPoiMembersJob;
import de.lorletec.core.jobs.profile.GetProfilesListJob;
import de.lorletec.core.jobs.profile.GetUserPhotos;
import de.lorletec.core.jobs.profile.H0_2;
import de.lorletec.core.jobs.profile.H_2;
import de.lorletec.core.jobs.profile.I1_2;
import de.lorletec.core.jobs.profile.J0_2;
import de.lorletec.core.jobs.profile.J_2;
import de.lorletec.core.jobs.profile.L0_2;
import de.lorletec.core.jobs.profile.M_2;
import de.lorletec.core.jobs.profile.N0_2;
import de.lorletec.core.jobs.profile.O_2;
import de.lorletec.core.jobs.profile.P0_2;
import de.lorletec.core.jobs.profile.R0_2;
import de.lorletec.core.jobs.profile.T0_2;
import de.lorletec.core.jobs.profile.V0_2;
import de.lorletec.core.jobs.profile.X0_2;
import de.lorletec.core.jobs.profile.Z0_2;
import de.lorletec.core.jobs.profile.b1_2;
import de.lorletec.core.jobs.profile.d1_2;
import de.lorletec.core.jobs.profile.f0_2;
import de.lorletec.core.jobs.profile.f1_2;
import de.lorletec.core.jobs.profile.h0_2;
import de.lorletec.core.jobs.profile.h1_2;
import de.lorletec.core.jobs.profile.j1_2;
import de.lorletec.core.jobs.profile.k_2;
import de.lorletec.core.jobs.profile.l1_2;
import de.lorletec.core.jobs.profile.n1_2;
import de.lorletec.core.jobs.profile.o0_2;
import de.lorletec.core.jobs.profile.r0_2;
import de.lorletec.core.jobs.profile.r1_2;
import de.lorletec.core.jobs.profile.u0_2;
import de.lorletec.core.jobs.profile.u1_2;
import de.lorletec.core.jobs.profile.w1_2;
import de.lorletec.core.jobs.profile.x0_2;
import de.lorletec.core.notifications.FCMService;
import de.lorletec.core.notifications.NotificationActionsBroadcast;
import de.lorletec.core.notifications.RegisterDeviceForPNsJob;
import de.lorletec.core.service.ImageUploadService;
import de.lorletec.core.service.VideoUploadService;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.ServiceDetailsActivity;
import de.lorletec.ui.auth.CompleteProfileActivity;
import de.lorletec.ui.auth.RegisterActivity;
import de.lorletec.ui.auth.fragment.W_2;
import de.lorletec.ui.auth.fragment.c0_2;
import de.lorletec.ui.auth.fragment.p0_2;
import de.lorletec.ui.base.MapActivity;
import de.lorletec.ui.base.ShareActivity;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.comments.CommentsAdapter;
import de.lorletec.ui.dialog.MultiSelectListDialog;
import de.lorletec.ui.dialog.z_2;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.gyms.V_2;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.gyms.courses.CoursesScheduleActivity;
import de.lorletec.ui.gyms.filter.SearchFilterActivity;
import de.lorletec.ui.home.B0_2;
import de.lorletec.ui.home.Y_2;
import de.lorletec.ui.home.blocks.I_2;
import de.lorletec.ui.home.blocks.Q_2;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.home.m0_2;
import de.lorletec.ui.home.scoring.ScoringAdapter;
import de.lorletec.ui.home.scoring.ScoringDetailActivity;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.image.MediasActivity;
import de.lorletec.ui.image.PhotosActivity;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.intro.IntroActivity;
import de.lorletec.ui.livestreams.LivestreamDetailActivity;
import de.lorletec.ui.livestreams.LivestreamsFilterActivity;
import de.lorletec.ui.livestreams.LivestreamsListActivity;
import de.lorletec.ui.livestreams.adapters.LivestreamsUsersAdapter;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.magazine.MagazineListActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.P_2;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.messages.adapters.ConversationAdapter;
import de.lorletec.ui.messages.adapters.GroupCreateAdapter;
import de.lorletec.ui.messages.adapters.MemberSelectionAdapter;
import de.lorletec.ui.messages.y_2;
import de.lorletec.ui.notifications.NotificationsActivity;
import de.lorletec.ui.notifications.NotificationsAdapter;
import de.lorletec.ui.playlists.PlaylistsDetailsActivity;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ExportPersonalDataActivity;
import de.lorletec.ui.profile.ProfileActivitiesAdapter;
import de.lorletec.ui.profile.ProfileActivity;
import de.lorletec.ui.profile.ProfilesActivity;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.edit.A0_2;
import de.lorletec.ui.profile.edit.A_2;
import de.lorletec.ui.profile.edit.G_2;
import de.lorletec.ui.profile.edit.K_2;
import de.lorletec.ui.profile.edit.S_2;
import de.lorletec.ui.profile.edit.U_2;
import de.lorletec.ui.profile.edit.X_2;
import de.lorletec.ui.profile.edit.e0_2;
import de.lorletec.ui.profile.edit.i0_2;
import de.lorletec.ui.profile.edit.l0_2;
import de.lorletec.ui.profile.edit.main.EditProfileActivity;
import de.lorletec.ui.profile.edit.main.n_2;
import de.lorletec.ui.profile.edit.n0_2;
import de.lorletec.ui.profile.edit.q0_2;
import de.lorletec.ui.profile.edit.s0_2;
import de.lorletec.ui.profile.edit.training.p_2;
import de.lorletec.ui.profile.edit.training.w_2;
import de.lorletec.ui.profile.multimember.MultimemberActivity;
import de.lorletec.ui.profile.z0_2;
import de.lorletec.ui.rate.RateDetailActivity;
import de.lorletec.ui.routine.RoutineCategoryDetailActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.subscriptions.CalculateActivity;
import de.lorletec.ui.subscriptions.FnSubActivity;
import de.lorletec.ui.tags.TagsSearchNewActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.ui.videos.VideoActivity;
import de.lorletec.ui.videos.VideoAdapter;
import de.lorletec.ui.view.YouTubeActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import activity.m_2;
import activity.r_2;

import androidx.lifecycle.LifecycleOwner;
import javax.inject.Inject;

/**
 * Every method is an overload of inject that takes one already-built object and returns void, so
 * the caller keeps its own reference to the target. Java picks the overload from the argument's
 * compile-time type, not its runtime class. A reference typed as a supertype or interface
 * therefore selects that type's method, or fails to compile when no overload accepts it. A bare
 * null argument matches every overload and is rejected as ambiguous, so a cast is needed to choose
 * one. Each parameter type may appear only once, since a second inject with the same type would
 * clash. Many targets share a simple name across packages. An unqualified name below means the
 * imported class, and every other class with that name is written with its full package. Adding an
 * import whose simple name matches an existing one does not compile, so a new look-alike target
 * needs its full package.
 */
@Inject
public interface AppComponent {
    void inject(ImageUploadService imageUploadService);

    /**
     * u1_2 is the imported profile-jobs class. The u1.a_2 target is a class a_2 in a separate
     * top-level package u1.
     */
    void inject(u1_2 target);

    /**
     * j_2 resolves to the imported news-jobs class. The routines-jobs j_2 is a different overload,
     * written in full.
     */
    void inject(j_2 target);

    /**
     * t_2 resolves to the imported de.lorletec.core.jobs.activity.t_2. The profile-jobs, Oa
     * and pa classes named t_2 are separate overloads.
     */
    void inject(t_2 target);

    /**
     * n_2 here is the class imported from de.lorletec.ui.profile.edit.main. Several other n_2
     * classes appear below with full packages, each its own overload.
     */
    void inject(n_2 target);

    /**
     * V_2 is the imported de.lorletec.ui.gyms.V_2. The home-blocks V_2 is a different type.
     */
    void inject(V_2 target);

    void inject(ProfileActivity profileActivity);

    void inject(de.lorletec.core.jobs.routines.e_2 target);

    void inject(de.lorletec.core.jobs.livestreams.g_2 target);

    void inject(de.lorletec.ui.gyms.courses.i_2 target);

    /**
     * r_2 is imported from the top-level package activity, not from
     * de.lorletec.core.jobs.activity. The r_2 in that jobs package is written in full and is a
     * separate overload.
     */
    void inject(r_2 target);

    void inject(de.lorletec.core.jobs.activity.e_2 target);

    void inject(de.lorletec.core.jobs.ai.a_2 target);

    void inject(de.lorletec.core.jobs.user.e_2 target);

    void inject(J0_2 target);

    void inject(de.lorletec.ui.home.blocks.V_2 target);

    void inject(u1.a_2 target);

    void inject(de.lorletec.core.jobs.profile.a_2 target);

    void inject(de.lorletec.core.jobs.conversation.e_2 target);

    void inject(de.lorletec.core.jobs.poi.i_2 target);

    void inject(GetActivityByIdJob getActivityByIdJob);

    void inject(BodycheckDetailActivity bodycheckDetailActivity);

    void inject(SendBeaconDataWorkerJob sendBeaconDataWorkerJob);

    void inject(de.lorletec.core.jobs.category.i_2 target);

    void inject(de.lorletec.core.jobs.livestreams.e_2 target);

    /**
     * k_2 resolves to the profile-jobs import. The course-jobs and conversation-jobs k_2 classes
     * are spelled out.
     */
    void inject(k_2 target);

    /**
     * p_2 resolves to the ui.profile.edit.training import. The activity-jobs, profile-jobs and
     * category-jobs p_2 classes are spelled out.
     */
    void inject(p_2 target);

    void inject(TagsSearchNewActivity tagsSearchNewActivity);

    void inject(de.lorletec.core.jobs.livestreams.c_2 target);

    void inject(de.lorletec.core.jobs.conversation.i_2 target);

    void inject(de.lorletec.core.jobs.profile.stream.a_2 target);

    void inject(de.lorletec.core.jobs.activity.n_2 target);

    void inject(SelectPoiActivity selectPoiActivity);

    void inject(I8.e_2 target);

    void inject(i9.d_2 target);

    void inject(de.lorletec.core.jobs.course.k_2 target);

    void inject(ia.e_2 target);

    /**
     * i0_2 is the ui.profile.edit class. The auth-fragment i0_2 is a separate overload.
     */
    void inject(i0_2 target);

    /**
     * v_2 resolves to Oa.v_2 through its import. Ja.v_2 and the other v_2 classes are written in
     * full.
     */
    void inject(v_2 target);

    void inject(de.lorletec.core.jobs.event.a_2 target);

    void inject(N0_2 target);

    void inject(L0_2 target);

    void inject(q0_2 target);

    /**
     * x_2 resolves to Ja.x_2 through its import, while Oa.x_2 and the remaining x_2 classes keep
     * their packages.
     */
    void inject(x_2 target);

    /**
     * u_2 resolves to Oa.u_2. La.u_2, the poi-jobs u_2 and the training u_2 are written in full.
     */
    void inject(u_2 target);

    void inject(FullScreenPlayerActivity fullScreenPlayerActivity);

    void inject(de.lorletec.core.jobs.vacations.a_2 target);

    void inject(de.lorletec.core.jobs.category.g_2 target);

    /**
     * l_2 is the imported de.lorletec.api.job class, not one of the jobs-package l_2 classes
     * below.
     */
    void inject(l_2 target);

    void inject(de.lorletec.core.jobs.livestreams.i_2 target);

    /**
     * f0_2 resolves to the profile-jobs class. The gyms f0_2 is written in full.
     */
    void inject(f0_2 target);

    void inject(u9.a_2 target);

    void inject(WOYMDetailActivity woymDetailActivity);

    void inject(de.lorletec.ui.shop.i_2 target);

    void inject(w_2 target);

    void inject(q_2 target);

    /**
     * c0_2 is the ui.auth.fragment class. The profile-jobs c0_2 is a separate overload.
     */
    void inject(c0_2 target);

    void inject(db.a_2 target);

    void inject(GetPhotomissionsJob getPhotomissionsJob);

    void inject(MultimemberActivity multimemberActivity);

    void inject(NotificationActionsBroadcast notificationActionsBroadcast);

    /**
     * D_2 resolves to the profile-jobs class. The auth-fragment D_2 is a different type.
     */
    void inject(D_2 target);

    void inject(Sa.e_2 target);

    /**
     * B0_2 resolves to ui.home. The ui.profile.edit B0_2 is written in full.
     */
    void inject(B0_2 target);

    void inject(Ja.p_2 target);

    void inject(de.lorletec.core.jobs.vacations.i_2 target);

    void inject(de.lorletec.core.jobs.routines.h_2 target);

    void inject(CustomTabMainActivity customTabMainActivity);

    /**
     * z_2 resolves to ui.dialog. The profile-jobs and activity-jobs z_2 classes are other
     * overloads.
     */
    void inject(z_2 target);

    void inject(cb.n_2 target);

    void inject(de.lorletec.core.jobs.routines.j_2 target);

    /**
     * E_2 resolves to the activity-jobs class. The ui.profile.edit E_2 is written in full.
     */
    void inject(E_2 target);

    /**
     * y_2 resolves to ui.messages. The ui.profile y_2 and the poi-jobs y_2 are separate.
     */
    void inject(y_2 target);

    void inject(SolariumQrWorkerJob solariumQrWorkerJob);

    void inject(de.lorletec.core.jobs.conversation.a_2 target);

    void inject(ProfileActivitiesAdapter profileActivitiesAdapter);

    void inject(de.lorletec.ui.workout.n_2 target);

    void inject(Aa.c_2 target);

    void inject(de.lorletec.core.jobs.project.l_2 target);

    /**
     * B_2 resolves to the profile-jobs class. The activity-jobs B_2 is written in full.
     */
    void inject(B_2 target);

    void inject(de.lorletec.core.jobs.poi.a_2 target);

    void inject(A9.a_2 target);

    void inject(de.lorletec.ui.profile.edit.E_2 target);

    void inject(ka.a_2 target);

    void inject(o_2 target);

    void inject(de.lorletec.core.jobs.activity.p_2 target);

    void inject(de.lorletec.core.jobs.activity.c_2 target);

    void inject(D1_2 target);

    void inject(de.lorletec.core.jobs.profile.x_2 target);

    void inject(F0_2 target);

    void inject(pb.a_2 target);

    void inject(de.lorletec.core.jobs.offers.a_2 target);

    void inject(de.lorletec.ui.dialog.v_2 target);

    void inject(de.lorletec.core.jobs.media.e_2 target);

    void inject(V0_2 target);

    void inject(s0_2 target);

    void inject(LorleTecApp lorleTecApp);

    void inject(Ja.v_2 target);

    void inject(Pa.d_2 target);

    void inject(de.lorletec.core.jobs.news.c_2 target);

    void inject(PhotosActivity photosActivity);

    void inject(MainActivity mainActivity);

    void inject(de.lorletec.ui.dialog.g_2 target);

    /**
     * s_2 resolves to the imported conversation-jobs class. Because of that import, the Factory
     * must write the lifecycle s_2 with its full package.
     */
    void inject(s_2 target);

    void inject(VideoActivity videoActivity);

    void inject(de.lorletec.api.job.b_2 target);

    void inject(NotificationsActivity notificationsActivity);

    void inject(de.lorletec.core.jobs.profile.c0_2 target);

    void inject(VideoChat videoChat);

    void inject(SearchAdapter searchAdapter);

    void inject(S_2 target);

    void inject(R0_2 target);

    /**
     * m_2 comes from the top-level package activity, like r_2. The conversation-jobs m_2 is a
     * different type.
     */
    void inject(m_2 target);

    void inject(r1_2 target);

    void inject(ca.a_2 target);

    void inject(RegisterActivity registerActivity);

    void inject(GetProfilesListJob getProfilesListJob);

    void inject(FnSubActivity fnSubActivity);

    void inject(Ka.b_2 target);

    void inject(de.lorletec.core.jobs.news.l_2 target);

    void inject(w1_2 target);

    /**
     * X_2 resolves to ui.profile.edit. U8.X_2 is written in full.
     */
    void inject(X_2 target);

    void inject(LivestreamsUsersAdapter livestreamsUsersAdapter);

    void inject(de.lorletec.core.jobs.event.f_2 target);

    void inject(de.lorletec.core.jobs.profile.stream.d_2 target);

    void inject(Oa.p_2 target);

    void inject(de.lorletec.core.jobs.poi.w_2 target);

    void inject(de.lorletec.core.jobs.conversation.m_2 target);

    void inject(de.lorletec.core.jobs.auth.c_2 target);

    void inject(de.lorletec.core.jobs.project.f_2 target);

    void inject(de.lorletec.core.jobs.user.c_2 target);

    void inject(MemberSelectionAdapter memberSelectionAdapter);

    void inject(ScoringDetailActivity scoringDetailActivity);

    void inject(de.lorletec.core.jobs.exercises.b_2 target);

    /**
     * M_2 resolves to the profile-jobs class. The ui.profile.edit M_2 is written in full.
     */
    void inject(M_2 target);

    void inject(de.lorletec.core.jobs.profile.v_2 target);

    void inject(WebViewActivity webViewActivity);

    void inject(X0_2 target);

    /**
     * W_2 resolves to ui.auth.fragment. The profile-jobs W_2 is a separate overload.
     */
    void inject(W_2 target);

    void inject(PlaylistsDetailsActivity playlistsDetailsActivity);

    void inject(de.lorletec.core.jobs.profile.z_2 target);

    void inject(de.lorletec.core.jobs.activity.z_2 target);

    void inject(de.lorletec.ui.profile.edit.training.i_2 target);

    void inject(H_2 target);

    void inject(de.lorletec.core.jobs.conversation.q_2 target);

    void inject(m0_2 target);

    /**
     * z0_2 resolves to ui.profile. The profile-jobs z0_2 is written in full.
     */
    void inject(z0_2 target);

    /**
     * l0_2 resolves to ui.profile.edit. The profile-jobs l0_2 is written in full.
     */
    void inject(l0_2 target);

    void inject(de.lorletec.ui.auth.fragment.q_2 target);

    void inject(de.lorletec.api.job.d_2 target);

    /**
     * U_2 resolves to ui.profile.edit. The profile-jobs and dialog U_2 classes are spelled out.
     */
    void inject(U_2 target);

    void inject(ma.i_2 target);

    void inject(EditVacationActivity editVacationActivity);

    void inject(GetPhotomissionEventListJob getPhotomissionEventListJob);

    void inject(de.lorletec.ui.gyms.w_2 target);

    void inject(GetNewsByIdJob getNewsByIdJob);

    void inject(de.lorletec.core.jobs.profile.t_2 target);

    /**
     * x0_2 resolves to the profile-jobs class. The ui.profile.edit x0_2 is a separate overload.
     */
    void inject(x0_2 target);

    void inject(de.lorletec.core.jobs.profile.n_2 target);

    void inject(pa.n_2 target);

    void inject(de.lorletec.core.jobs.event.c_2 target);

    void inject(Oa.o_2 target);

    void inject(CourseDetailsActivity courseDetailsActivity);

    void inject(de.lorletec.core.jobs.poi.o_2 target);

    void inject(Oa.f_2 target);

    void inject(de.lorletec.core.jobs.news.f_2 target);

    void inject(ImportActivity importActivity);

    void inject(I1_2 target);

    void inject(de.lorletec.ui.webview.e_2 target);

    void inject(ChatActivity chatActivity);

    void inject(RoutinePostDetailActivity routinePostDetailActivity);

    void inject(j1_2 target);

    void inject(de.lorletec.core.jobs.user.a_2 target);

    void inject(Ra.b_2 target);

    void inject(de.lorletec.core.jobs.project.o_2 target);

    void inject(qa.w_2 target);

    void inject(Oa.d_2 target);

    void inject(GymDetailsActivity gymDetailsActivity);

    void inject(de.lorletec.ui.gyms.f0_2 target);

    void inject(SearchFilterActivity searchFilterActivity);

    void inject(de.lorletec.ui.profile.edit.x0_2 target);

    void inject(VideoAdapter videoAdapter);

    void inject(A_2 target);

    void inject(n1_2 target);

    void inject(ja.g_2 target);

    void inject(de.lorletec.core.jobs.vacations.k_2 target);

    void inject(MagazineDetailsActivity magazineDetailsActivity);

    void inject(CompleteProfileActivity completeProfileActivity);

    void inject(de.lorletec.core.jobs.vacations.d_2 target);

    void inject(de.lorletec.core.jobs.profile.W_2 target);

    void inject(B1_2 target);

    void inject(de.lorletec.ui.profile.y_2 target);

    void inject(de.lorletec.core.jobs.auth.e_2 target);

    void inject(de.lorletec.core.jobs.course.e_2 target);

    void inject(g9.c_2 target);

    void inject(f1_2 target);

    void inject(E9.a_2 target);

    void inject(ServiceDetailsActivity serviceDetailsActivity);

    void inject(de.lorletec.api.job.f_2 target);

    void inject(de.lorletec.core.jobs.user.g_2 target);

    void inject(ImportDataWorker importDataWorker);

    void inject(GetExerciseJob getExerciseJob);

    void inject(de.lorletec.core.jobs.conversation.w_2 target);

    void inject(U8.X_2 target);

    void inject(SimpleTextActivity simpleTextActivity);

    void inject(FCMService fcmService);

    void inject(de.lorletec.ui.profile.edit.training.b_2 target);

    /**
     * J_2 resolves to the profile-jobs class. The ui.messages J_2 is written in full.
     */
    void inject(J_2 target);

    void inject(de.lorletec.ui.dialog.c_2 target);

    void inject(de.lorletec.core.jobs.media.i_2 target);

    void inject(LivestreamsFilterActivity livestreamsFilterActivity);

    void inject(de.lorletec.core.jobs.activity.B_2 target);

    void inject(qa.g_2 target);

    void inject(GalleryActivity galleryActivity);

    void inject(de.lorletec.core.jobs.profile.z0_2 target);

    /**
     * I_2 resolves to ui.home.blocks. The ui.profile.edit and activity-jobs I_2 classes are other
     * overloads.
     */
    void inject(I_2 target);

    void inject(de.lorletec.core.jobs.media.a_2 target);

    void inject(de.lorletec.ui.profile.edit.I_2 target);

    void inject(de.lorletec.ui.profile.edit.training.a_2 target);

    void inject(de.lorletec.core.jobs.ds.c_2 target);

    void inject(de.lorletec.core.jobs.news.a_2 target);

    void inject(Oa.t_2 target);

    void inject(WodsDetailsActivity wodsDetailsActivity);

    void inject(de.lorletec.core.jobs.music.c_2 target);

    void inject(de.lorletec.core.jobs.media.g_2 target);

    void inject(EditProfileActivity editProfileActivity);

    void inject(G1_2 target);

    void inject(de.lorletec.core.jobs.profile.l0_2 target);

    void inject(de.lorletec.core.jobs.ds.a_2 target);

    void inject(NotificationsAdapter notificationsAdapter);

    void inject(Da.n_2 target);

    void inject(CoursesScheduleActivity coursesScheduleActivity);

    void inject(de.lorletec.core.jobs.category.c_2 target);

    void inject(PoiCheckoutWorkerJob poiCheckoutWorkerJob);

    void inject(de.lorletec.core.jobs.conversation.u_2 target);

    void inject(C0_2 target);

    void inject(Oa.x_2 target);

    void inject(de.lorletec.core.jobs.tags.a_2 target);

    void inject(n0_2 target);

    void inject(de.lorletec.core.jobs.profile.U_2 target);

    void inject(G_2 target);

    void inject(de.lorletec.core.jobs.poi.f_2 target);

    /**
     * Q_2 resolves to ui.home.blocks. The profile-jobs Q_2 is written in full.
     */
    void inject(Q_2 target);

    void inject(de.lorletec.core.jobs.poi.u_2 target);

    void inject(La.a_2 target);

    void inject(de.lorletec.ui.profile.edit.M_2 target);

    void inject(La.q_2 target);

    void inject(BleBeaconsService bleBeaconsService);

    void inject(ea.l_2 target);

    void inject(de.lorletec.core.jobs.vacations.r_2 target);

    void inject(de.lorletec.core.jobs.conversation.g_2 target);

    void inject(de.lorletec.core.jobs.poi.y_2 target);

    void inject(de.lorletec.core.jobs.privacy.c_2 target);

    void inject(de.lorletec.core.jobs.course.i_2 target);

    void inject(de.lorletec.ui.dialog.r_2 target);

    void inject(bb.a_2 target);

    /**
     * Y_2 resolves to ui.home. The profile-jobs Y_2 is written in full.
     */
    void inject(Y_2 target);

    void inject(GetPoiListGeneralJob getPoiListGeneralJob);

    void inject(de.lorletec.core.jobs.activity.g_2 target);

    void inject(E9.c_2 target);

    void inject(RateDetailActivity rateDetailActivity);

    void inject(O_2 target);

    void inject(de.lorletec.core.jobs.integrations.d_2 target);

    void inject(Da.j_2 target);

    void inject(de.lorletec.core.jobs.news.h_2 target);

    void inject(ProfilesActivity profilesActivity);

    void inject(ma.n_2 target);

    void inject(de.lorletec.ui.home.checkins.c_2 target);

    void inject(Va.I_2 target);

    void inject(de.lorletec.core.jobs.activity.i_2 target);

    void inject(ScoringAdapter scoringAdapter);

    void inject(de.lorletec.core.jobs.activity.r_2 target);

    void inject(de.lorletec.core.jobs.exercises.f_2 target);

    void inject(de.lorletec.core.jobs.profile.Q_2 target);

    void inject(Ea.e_2 target);

    void inject(DownloadDataWorker downloadDataWorker);

    void inject(TrainTogetherActivity trainTogetherActivity);

    void inject(de.lorletec.ui.profile.edit.training.x_2 target);

    void inject(T0_2 target);

    void inject(de.lorletec.core.jobs.profile.f_2 target);

    void inject(de.lorletec.core.jobs.music.a_2 target);

    void inject(RoutineCategoryDetailActivity routineCategoryDetailActivity);

    void inject(ga.u_2 target);

    void inject(GroupCreateAdapter groupCreateAdapter);

    void inject(de.lorletec.ui.profile.edit.training.c_2 target);

    void inject(de.lorletec.core.jobs.project.j_2 target);

    void inject(de.lorletec.core.jobs.routines.a_2 target);

    void inject(e0_2 target);

    void inject(GetPoiMembersJob getPoiMembersJob);

    void inject(de.lorletec.core.jobs.media.c_2 target);

    void inject(H9.a_2 target);

    void inject(H0_2 target);

    void inject(de.lorletec.core.jobs.privacy.a_2 target);

    void inject(l1_2 target);

    void inject(IntroActivity introActivity);

    void inject(de.lorletec.core.jobs.poi.k_2 target);

    void inject(d1_2 target);

    void inject(de.lorletec.core.jobs.project.h_2 target);

    void inject(de.lorletec.core.jobs.category.a_2 target);

    void inject(CommentsAdapter commentsAdapter);

    void inject(de.lorletec.ui.webview.l_2 target);

    void inject(de.lorletec.core.jobs.playlists.a_2 target);

    void inject(pa.k_2 target);

    void inject(La.u_2 target);

    void inject(de.lorletec.core.jobs.activity.v_2 target);

    void inject(de.lorletec.core.jobs.vacations.f_2 target);

    void inject(de.lorletec.ui.auth.fragment.i0_2 target);

    void inject(de.lorletec.core.jobs.activity.l_2 target);

    void inject(de.lorletec.core.jobs.category.n_2 target);

    void inject(de.lorletec.ui.profile.edit.B0_2 target);

    void inject(ia.n_2 target);

    void inject(LivestreamsListActivity livestreamsListActivity);

    void inject(de.lorletec.core.jobs.vacations.t_2 target);

    void inject(de.lorletec.core.jobs.device.c_2 target);

    void inject(GetUserPhotos getUserPhotos);

    void inject(de.lorletec.ui.home.o_2 target);

    void inject(de.lorletec.core.jobs.project.c_2 target);

    void inject(de.lorletec.core.jobs.activity.a_2 target);

    void inject(de.lorletec.ui.auth.fragment.D_2 target);

    void inject(de.lorletec.core.jobs.project.q_2 target);

    void inject(MultiSelectListDialog multiSelectListDialog);

    void inject(de.lorletec.core.jobs.profile.i_2 target);

    void inject(de.lorletec.core.jobs.profile.stream.g_2 target);

    void inject(de.lorletec.ui.profile.edit.a_2 target);

    void inject(de.lorletec.ui.profile.edit.training.u_2 target);

    void inject(de.lorletec.ui.auth.fragment.s_2 target);

    void inject(de.lorletec.core.jobs.project.a_2 target);

    void inject(Oa.m_2 target);

    void inject(de.lorletec.core.jobs.ai.c_2 target);

    void inject(de.lorletec.core.jobs.auth.d_2 target);

    void inject(de.lorletec.core.jobs.vacations.w_2 target);

    void inject(de.lorletec.ui.dialog.U_2 target);

    void inject(de.lorletec.ui.magazine.f_2 target);

    void inject(de.lorletec.core.jobs.event.h_2 target);

    void inject(La.e_2 target);

    void inject(de.lorletec.core.jobs.activity.I_2 target);

    void inject(CalculateActivity calculateActivity);

    void inject(de.lorletec.core.jobs.profile.p_2 target);

    void inject(r0_2 target);

    void inject(de.lorletec.ui.dialog.n_2 target);

    void inject(pa.t_2 target);

    void inject(LivestreamDetailActivity livestreamDetailActivity);

    void inject(MapActivity mapActivity);

    void inject(de.lorletec.ui.notifications.c_2 target);

    void inject(ea.j_2 target);

    void inject(de.lorletec.ui.gyms.tabs.f_2 target);

    void inject(de.lorletec.core.jobs.auth.l_2 target);

    void inject(de.lorletec.core.jobs.profile.Y_2 target);

    void inject(de.lorletec.core.jobs.poi.c_2 target);

    void inject(ExportPersonalDataActivity exportPersonalDataActivity);

    void inject(de.lorletec.ui.home.k_2 target);

    void inject(RegisterDeviceForPNsJob registerDeviceForPNsJob);

    void inject(F_2 target);

    void inject(de.lorletec.core.jobs.course.g_2 target);

    void inject(de.lorletec.core.jobs.device.a_2 target);

    void inject(de.lorletec.core.jobs.category.p_2 target);

    void inject(de.lorletec.core.jobs.integrations.a_2 target);

    void inject(u0_2 target);

    void inject(de.lorletec.core.jobs.auth.h_2 target);

    void inject(de.lorletec.core.jobs.course.a_2 target);

    void inject(de.lorletec.core.jobs.profile.r_2 target);

    void inject(CommentsActivity commentsActivity);

    void inject(de.lorletec.ui.profile.edit.b_2 target);

    /**
     * C_2 is La.C_2, the only La class imported. La.a_2, La.q_2, La.u_2 and La.e_2 keep their
     * package prefix.
     */
    void inject(C_2 target);

    void inject(K_2 target);

    void inject(de.lorletec.ui.home.blocks.d_2 target);

    void inject(de.lorletec.core.jobs.auth.k_2 target);

    void inject(de.lorletec.ui.gyms.c0_2 target);

    void inject(de.lorletec.core.jobs.profile.c_2 target);

    void inject(SingleFragmentActivityNew singleFragmentActivityNew);

    void inject(h0_2 target);

    void inject(ha.a_2 target);

    void inject(WOYMActivity woymActivity);

    void inject(ConversationAdapter conversationAdapter);

    void inject(de.lorletec.ui.messages.J_2 target);

    void inject(de.lorletec.core.jobs.poi.e_2 target);

    void inject(SearchHrActivity searchHrActivity);

    void inject(YouTubeActivity youTubeActivity);

    void inject(de.lorletec.core.jobs.b_2 target);

    void inject(de.lorletec.core.jobs.routines.c_2 target);

    void inject(MagazineListActivity magazineListActivity);

    void inject(A0_2 target);

    void inject(de.lorletec.core.jobs.poi.s_2 target);

    void inject(MediasActivity mediasActivity);

    void inject(i9.c_2 target);

    void inject(ka.m_2 target);

    void inject(o0_2 target);

    void inject(de.lorletec.core.jobs.exercises.i_2 target);

    void inject(CardioCoockpitActivity cardioCoockpitActivity);

    void inject(de.lorletec.core.jobs.routines.l_2 target);

    void inject(de.lorletec.core.jobs.advert.a_2 target);

    void inject(h1_2 target);

    void inject(de.lorletec.core.jobs.auth.i_2 target);

    void inject(de.lorletec.core.jobs.system.a_2 target);

    void inject(GetExercisesListDataJob getExercisesListDataJob);

    void inject(VideoUploadService videoUploadService);

    void inject(de.lorletec.core.jobs.activity.G_2 target);

    void inject(de.lorletec.ui.dialog.x_2 target);

    void inject(de.lorletec.core.jobs.activity.x_2 target);

    void inject(de.lorletec.core.jobs.conversation.c_2 target);

    void inject(de.lorletec.ui.profile.edit.training.d_2 target);

    void inject(Oa.w_2 target);

    void inject(ShareActivity shareActivity);

    void inject(ActivateCouponQrWorkerJob activateCouponQrWorkerJob);

    void inject(b1_2 target);

    void inject(P0_2 target);

    void inject(de.lorletec.ui.magazine.r_2 target);

    void inject(P_2 target);

    void inject(de.lorletec.core.jobs.conversation.k_2 target);

    void inject(de.lorletec.core.jobs.auth.a_2 target);

    void inject(de.lorletec.core.jobs.menu.a_2 target);

    void inject(Z0_2 target);

    void inject(p0_2 target);

    void inject(ua.x_2 target);

    void inject(Da.a_2 target);

    void inject(WOActivity woActivity);

    // Builds the component from the application context, lifecycle and resources.
    interface Factory {
        /**
         * The lifecycle type is written with its full package because the simple name s_2 already
         * refers to the imported conversation-jobs class in this file.
         */
        AppComponent create(Context context, LifecycleOwner lifecycle, Resources resources);
    }
}
