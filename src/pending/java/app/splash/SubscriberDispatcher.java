package app.splash;

// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.dispatch3.DispatchFunction;
 import assets.AssetSourceCallback;
 import callbacks.EventCallback;
 import app.dialog2.ActionEventHandler;
 import app.dispatch8.LambdaDispatch;
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.subscription.payment.PurchaseCallback;
 import app.state5.ResultHandler;
 import security.SecurityModeRowCreator;
*/
// Piece: the imports only the fenced kinds below use; waits in src/pending/java.
/*
 import app.hilt.ui.SortingCallback;
 import com.brimetec.data.asset.AssetSourceRepository;
 import com.brimetec.data.content.ContentAreaTvRepositoryImpl;
*/
            // Piece: kind 0 (filter row preview creator), constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                ((FilterRowPreviewCreator) this.function).invoke(obj);
                break;
*/
            // Piece: kinds 3 to 9, constructed by no line of the tree; waits in src/pending/java.
/*
            case 3:
                ((FilterRowPreviewCreator) this.function).invoke(obj);
                break;
            case 4:
                ((ResultHandler) this.function).invoke(obj);
                break;
            case 5:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 6:
                ((PromotionBannersRowPreviewCreator) this.function).invoke(obj);
                break;
            case 7:
                // This index hands the value to a static helper rather than calling the function
                // directly.
                AssetSourceRepository.invokeConsumer((AssetSourceCallback) this.function, obj);
                break;
            case 8:
                ((LambdaDispatch) this.function).invoke(obj);
                break;
            case 9:
                ((MultiFunction) this.function).invoke(obj);
                break;
*/
            // Piece: kinds 12 to 28 and the default (event callback), constructed by no line of the tree; waits in src/pending/java.
/*
            case 12:
                ((SessionResetCallback) this.function).invoke(obj);
                break;
            case 13:
                // Like index 7, delegates through a static helper that receives the function and
                // value.
                ContentAreaTvRepositoryImpl.acceptSaveContentAreas((MultiFunction) this.function, obj);
                break;
            case 14:
                ((SortingCallback) this.function).invoke(obj);
                break;
            case 15:
                ((SortingCallback) this.function).invoke(obj);
                break;
            case 16:
                ((SortingCallback) this.function).invoke(obj);
                break;
            case 17:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                break;
            case 18:
                ((kotlin.jvm.functions.Function1) this.function).invoke(obj);
                break;
            case 19:
                ((ActionEventHandler) this.function).invoke(obj);
                break;
            case 20:
                ((ActionEventHandler) this.function).invoke(obj);
                break;
            case 21:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 22:
                ((SecurityModeRowCreator) this.function).invoke(obj);
                break;
            case 23:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 24:
                ((EventCallback) this.function).invoke(obj);
                break;
            case 25:
                ((DispatchFunction) this.function).invoke(obj);
                break;
            case 26:
                ((EventCallback) this.function).invoke(obj);
                break;
            case 27:
                ((MultiFunction) this.function).invoke(obj);
                break;
            case 28:
                ((PurchaseCallback) this.function).invoke(obj);
                break;
            // Every index not listed, including negative or out of range ones, is treated as an
            // event callback.
            default:
                ((EventCallback) this.function).invoke(obj);
                break;
*/
