/*
 * Bundles four deferred actions behind one Function0, chosen by kind and fed through four untyped
 * slots that each branch casts to its own types. Kind 0 refills a content-group row, kind 1 starts
 * content-area navigation from a home grid fragment, kind 2 moves a running work item to a
 * foreground service and notifies that service, and any other kind updates a gesture state with
 * two float values. The caller must pair each kind with objects of the matching types, or the
 * casts throw ClassCastException.
 */
package app.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;

import kotlin.jvm.functions.Function0;
import app.adapters.ContentGroupAdapter;
import app.binding.FocusedRecyclerLinearBinding;
import app.content.flow.ContentAreaSource;
import rows.GridWidgetContract;
import app.version.Unit;

import com.selletix.presentation.tv.core.recycler.shared.element.items.ContentGroupContractPreview;
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment;

import java.util.UUID;

import x.i0_2;

// One action class for several callbacks; kind selects which one runs.
public final class CompositeAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CompositeAction(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FocusedRecyclerLinearBinding focusedRecyclerLinearBinding = (FocusedRecyclerLinearBinding) this.first;
                VariantBContentGroupPresenter presenter = (VariantBContentGroupPresenter) this.second;
                ContentGroupAdapter adapter = (ContentGroupAdapter) this.third;
                ContentGroupContractPreview data = (ContentGroupContractPreview) this.fourth;
                // With item animations off before the list is submitted, the swapped items appear
                // without animated moves or fades.
                focusedRecyclerLinearBinding.recyclerView.setItemAnimator(null);
                // Saved layout state is applied to the layout manager before submitList; if either
                // the state or the manager is missing, the list is still submitted.
                androidx.lifecycle.t_2 layoutState = (androidx.lifecycle.t_2) ((GridWidgetContract) presenter.getGridRowContract()).layoutStateHolder.H;
                if (layoutState != null) {
                    androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = focusedRecyclerLinearBinding.recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutState.O1(layoutManager);
                    }
                }
                adapter.submitList(data.getItems());
                return Unit.INSTANCE;
            case 1:
                Object obj = this.first;
                Object obj2 = this.second;
                Object obj3 = this.third;
                Object obj4 = this.fourth;
                AbstractHomeGridFragment abstractHomeGridFragment = (AbstractHomeGridFragment) obj;
                ContentAreaSource source = (ContentAreaSource) obj2;
                String str = (String) obj3;
                String str2 = (String) obj4;
                // The third and fourth slots are the two strings, passed in that order, with a
                // fixed 2000L as the last argument.
                abstractHomeGridFragment.getContentAreasAndNavigate(source, str, str2, 2000L);
                return Unit.INSTANCE;
            case 2:
                ua.p_2 updater = (ua.p_2) this.first;
                String workSpecId = ((UUID) this.second).toString();
                la.j foregroundInfo = (la.j) this.third;
                Context context = (Context) this.fourth;
                ta.m_2 workSpec = updater.c.c(workSpecId);
                // A spec that cannot be found, or whose b.a() check holds, ends the call with
                // IllegalStateException before any state changes.
                if (workSpec == null || workSpec.b.a()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ma.c_2 processor = (ma.c_2) updater.b;
                // Holding the lock on k keeps the map move and the wake-lock setup from
                // interleaving with other code that locks k.
                synchronized (processor.k) {
                    androidx.work.Logger.get().f(ma.c_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    // The wrapper is taken out of g and put into f; if no wrapper exists under
                    // this id, nothing beyond the log line happens inside the lock.
                    androidx.work.impl.d_2 workerWrapper = (androidx.work.impl.d_2) processor.g.remove(workSpecId);
                    if (workerWrapper != null) {
                        // A wake lock is created and acquired only while a is null, so a second
                        // move made while a is set acquires no new one.
                        if (processor.a == null) {
                            PowerManager.WakeLock wakeLock = ua.n_2.a(processor.b);
                            processor.a = wakeLock;
                            wakeLock.acquire();
                        }
                        processor.f.put(workSpecId, workerWrapper);
                        Intent startIntent = sa.b_2.a(processor.b, p9.c_2.n(workerWrapper.a), foregroundInfo);
                        Context processorContext = processor.b;
                        // API level 26 and above go through a separate start helper; older
                        // versions call startService directly.
                        if (Build.VERSION.SDK_INT >= 26) {
                            l6.f_2.q(processorContext, startIntent);
                        } else {
                            processorContext.startService(startIntent);
                        }
                    }
                }
                ta.h_2 generationalId = p9.c_2.n(workSpec);
                String notifyConstant = sa.b_2.K;
                // Whether or not a wrapper was moved, an ACTION_NOTIFY intent carrying the
                // notification id, service type, notification, work spec id and generation is sent
                // to SystemForegroundService.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                intent.putExtra("KEY_GENERATION", generationalId.b);
                context.startService(intent);
                return null;
            default:
                Float f2 = (Float) this.first;
                x.v_2 state = (x.v_2) this.second;
                Float f3 = (Float) this.third;
                x.u_2 gestureHandlingModifier = (x.u_2) this.fourth;
                // State is written only when either float differs from the stored A or B, so a
                // repeat call with the same pair changes nothing; Float.equals compares values, so
                // 1.0f against a stored 1.0f counts as unchanged.
                if (!f2.equals(state.A) || !f3.equals(state.B)) {
                    state.A = f2;
                    state.B = f3;
                    state.E = new i0_2(gestureHandlingModifier, x.a_2.j, f2, f3, null);
                    ((androidx.compose.runtime.MutableState) state.I.b).setValue(Boolean.TRUE);
                    state.F = false;
                    state.G = true;
                }
                return Unit.INSTANCE;
        }
    }
}
