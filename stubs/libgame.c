/* Stand-in for libgame.so, the native game engine (not rebuilt here): only NumberSpaceActivity's
 * two native methods, each recording its call through android.util.Log. */
#include <jni.h>

static void log_call(JNIEnv *env, const char *message) {
  jclass log = (*env)->FindClass(env, "android/util/Log");
  jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
  (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "game"),
                              (*env)->NewStringUTF(env, message));
}

JNIEXPORT void JNICALL Java_com_meldavio_number_space_vivo_NumberSpaceActivity_adFinish(JNIEnv *env, jobject thiz) {
  log_call(env, "adFinish");
}

JNIEXPORT void JNICALL Java_com_meldavio_number_space_vivo_NumberSpaceActivity_clearDataByExitGame(JNIEnv *env, jobject thiz) {
  log_call(env, "clearDataByExitGame");
}
