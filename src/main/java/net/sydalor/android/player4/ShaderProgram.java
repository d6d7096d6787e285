/*
 * Creates a GL program from two shader sources, links it and makes it current. It then lists the
 * active attributes and uniforms, storing one object per entry both in an array ordered by GL
 * index and in a map keyed by name. Each stage is checked through IndexMap, and the constructor
 * declares GlUtil.GlException. All calls need a current GL context on the calling thread.
 */
package net.sydalor.android.player4;

import android.opengl.GLES20;

import androidx.media3.common.util.GlUtil;

import net.sydalor.android.cache.CacheTable;

import java.util.HashMap;

public final class ShaderProgram {
    public final HashMap attributesByName;
    public final ImageLoader[] attributeList;
    public final int programId;
    public final HashMap uniformsByName;
    public final CacheTable[] uniformList;

    public ShaderProgram(String vertexShaderSource, String fragmentShaderSource) throws GlUtil.GlException {
        this.programId = GLES20.glCreateProgram();
        // Checks right after creation, before any shader is attached to the program handle.
        IndexMap.verifyNoError();
        compileShader(this.programId, 35633, vertexShaderSource);
        compileShader(this.programId, 35632, fragmentShaderSource);
        int program = this.programId;
        GLES20.glLinkProgram(program);
        int[] linkStatus = new int[1];
        // Linking counts as successful only when linkStatus[0] is 1, and the failure message
        // includes the link info log.
        GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
        IndexMap.verify("Unable to link shader program: \n" + GLES20.glGetProgramInfoLog(this.programId), linkStatus[0] == 1);
        // Made current here so that later attribute and uniform work applies to this program.
        GLES20.glUseProgram(this.programId);
        this.attributesByName = new HashMap();
        int attributeProgram = this.programId;
        int[] attributeCount = new int[1];
        GLES20.glGetProgramiv(attributeProgram, 35721, attributeCount, 0);
        this.attributeList = new ImageLoader[attributeCount[0]];
        for (int index = 0; index < attributeCount[0]; index++) {
            int currentProgram = this.programId;
            int[] maxNameLength = new int[1];
            // The maximum name length is queried again for each attribute and sizes the name
            // buffer.
            GLES20.glGetProgramiv(currentProgram, 35722, maxNameLength, 0);
            int bufferLength = maxNameLength[0];
            byte[] nameBytes = new byte[bufferLength];
            GLES20.glGetActiveAttrib(currentProgram, index, bufferLength, new int[1], 0, new int[1], 0, new int[1], 0, nameBytes, 0);
            // Scans for the first zero byte so the terminator and unused buffer bytes are dropped;
            // a name that fills the buffer keeps its full length. A buffer of 8 holding a,P,o,s,0
            // gives the 4-character name aPos.
            int nameLength = 0;
            while (true) {
                if (nameLength >= bufferLength) {
                    nameLength = bufferLength;
                    break;
                } else if (nameBytes[nameLength] == 0) {
                    break;
                } else {
                    nameLength++;
                }
            }
            // Decoded with the platform default charset.
            String name = new String(nameBytes, 0, nameLength);
            GLES20.glGetAttribLocation(currentProgram, name);
            ImageLoader attribute = new ImageLoader(0);
            this.attributeList[index] = attribute;
            this.attributesByName.put(name, attribute);
        }
        this.uniformsByName = new HashMap();
        int uniformProgram = this.programId;
        int[] uniformCount = new int[1];
        GLES20.glGetProgramiv(uniformProgram, 35718, uniformCount, 0);
        this.uniformList = new CacheTable[uniformCount[0]];
        for (int index = 0; index < uniformCount[0]; index++) {
            int currentProgram = this.programId;
            int[] maxNameLength = new int[1];
            GLES20.glGetProgramiv(currentProgram, 35719, maxNameLength, 0);
            int[] uniformType = new int[1];
            int bufferLength = maxNameLength[0];
            byte[] nameBytes = new byte[bufferLength];
            // Same name extraction as the attribute loop; the uniform's type is read into
            // uniformType.
            GLES20.glGetActiveUniform(currentProgram, index, bufferLength, new int[1], 0, new int[1], 0, uniformType, 0, nameBytes, 0);
            int nameLength = 0;
            while (true) {
                if (nameLength >= bufferLength) {
                    nameLength = bufferLength;
                    break;
                } else if (nameBytes[nameLength] == 0) {
                    break;
                } else {
                    nameLength++;
                }
            }
            String name = new String(nameBytes, 0, nameLength);
            GLES20.glGetUniformLocation(currentProgram, name);
            CacheTable uniform = new CacheTable(1);
            this.uniformList[index] = uniform;
            this.uniformsByName.put(name, uniform);
        }
        // Final check covering the whole attribute and uniform enumeration.
        IndexMap.verifyNoError();
    }

    /**
     * Compiles source as the given shader type and fails with the info log and full source text
     * unless compileStatus[0] is 1. It then attaches the shader. Deleting an attached shader only
     * marks it; GL frees it once it is detached or the program is deleted.
     */
    public static void compileShader(int program, int shaderType, String source) throws GlUtil.GlException {
        int shader = GLES20.glCreateShader(shaderType);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        IndexMap.verify(GLES20.glGetShaderInfoLog(shader) + ", source: \n" + source, compileStatus[0] == 1);
        GLES20.glAttachShader(program, shader);
        GLES20.glDeleteShader(shader);
        IndexMap.verifyNoError();
    }

    /**
     * Looks up the location by name on every call. A name that is not an active attribute gives
     * -1, which glEnableVertexAttribArray rejects with a GL error that the check then reports.
     */
    public final int enableAttribute(String name) throws GlUtil.GlException {
        int location = GLES20.glGetAttribLocation(this.programId, name);
        GLES20.glEnableVertexAttribArray(location);
        IndexMap.verifyNoError();
        return location;
    }
}
